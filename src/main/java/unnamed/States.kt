/*
 * Result types of the join check and of a download.
 */
package unnamed

/** The outcome of checking the required channels; NeedsJoin lists what is left. */
interface JoinState

/** Where an update download stands; FailedState is a failed one. */
interface DownloadState
