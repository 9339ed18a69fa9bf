/*
 * Stand-ins for compose-ui internals under the names the app's files use: ItemHolder is the item
 * a ValueListener is told about.
 */
package unnamed

interface ItemHolder
