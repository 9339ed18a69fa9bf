/*
 * What the Smart page shows once it has loaded: the Smart subscription (DeviceSettings extends
 * this class).
 */
package unnamed;

public abstract class Payload {
    public static final PayloadCompanion Companion = new PayloadCompanion();
}
