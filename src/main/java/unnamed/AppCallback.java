/*
 * A no-argument callback bound to the application, told apart by its tag. Tag 2 hands the image
 * loader the API's HTTP client as its call factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.bratavex.vpnbolt.BoltApp;

public final class AppCallback implements Function0<Object> {
    private final BoltApp app;
    private final byte tag;

    public AppCallback(BoltApp app, byte tag) {
        this.app = app;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 2:
                return app.getRepository().getApi().getHttpClient();
            default:
                throw new IllegalStateException("no callback for tag " + tag);
        }
    }
}
