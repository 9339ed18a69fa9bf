/*
 * Single activity that hosts the composed UI, takes in view links, and offers helpers for the
 * clipboard, toasts and external links. onCreate installs the launch screen, picks a system-bar
 * detector by API level, attaches a hidden probe view and applies bar styling, all before calling
 * super.onCreate. It then sets a content view or reuses an existing one. Links from the launching
 * intent (on a fresh start only) and from onNewIntent both pass through handleIntent, which stores
 * the parsed result in pendingLink.
 */
package org.bratavex.vpnbolt;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import java.util.Objects;

import unnamed.BarStyle;
import unnamed.BarsApplier;
import unnamed.BarsDetector;
import unnamed.BaseActivity;
import unnamed.ColorPalette;
import unnamed.ComposeLayout;
import unnamed.ContentLambda;
import unnamed.ContentView;
import unnamed.DeepLinkParser;
import unnamed.DetectorApi26;
import unnamed.DetectorApi28;
import unnamed.DetectorApi29;
import unnamed.DetectorApi30;
import unnamed.DetectorApi35;
import unnamed.DetectorDefault;
import unnamed.Helpers;
import unnamed.KeepCondition;
import unnamed.LaunchScreen;
import unnamed.LaunchScreenApi31;
import unnamed.LifecycleOwnerLookup;
import unnamed.ObjectsEquality;
import unnamed.ProbeView;
import unnamed.ScreenContent;
import unnamed.ScrimProvider;
import unnamed.StateCell;
import unnamed.StateFlows;
import unnamed.ViewModelStoreLookup;

public final class MainActivity extends BaseActivity {
    public static final int STABLE_FLAGS = 0;
    /**
     * This activity's own cell, starting empty. In this class only handleIntent writes it.
     */
    public final StateCell pendingLink = StateFlows.create(null);

    /**
     * Copies text under the clip label "VPN BOLT", gives haptic feedback and shows message as a
     * toast. The null check on text runs first, so a null text throws before anything is copied.
     */
    public final void copyToClipboard(String text, String message) {
        text.getClass();
        ClipData clipData = ClipData.newPlainText("VPN BOLT", text);
        ClipDescription description = clipData.getDescription();
        PersistableBundle persistableBundle = new PersistableBundle();
        // The IS_SENSITIVE extra on the clip description asks the system to hide the copied
        // content in clipboard previews on releases that support it.
        persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
        description.setExtras(persistableBundle);
        Object systemService = getSystemService("clipboard");
        // The cast assumes the clipboard service exists. A null service fails this getClass null
        // check.
        systemService.getClass();
        ((ClipboardManager) systemService).setPrimaryClip(clipData);
        getWindow().getDecorView().performHapticFeedback(3);
        showToast(message);
    }

    /**
     * Accepts only ACTION_VIEW intents that carry a data string. A null intent, any other action
     * or a missing data string leaves pendingLink unchanged. For example, a VIEW intent with a
     * link string stores DeepLinkParser.parse of that string, replacing any earlier value.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (!ObjectsEquality.equals(action, "android.intent.action.VIEW")) {
                intent = null;
            }
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    this.pendingLink.setValue(DeepLinkParser.parse(dataString));
                }
            }
        }
    }

    /**
     * Shows message as a short toast, using Toast.LENGTH_SHORT. A null message throws
     * first.
     */
    public final void showToast(String message) {
        message.getClass();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true once the view intent is started. Returns false only when no activity can handle
     * it; other exceptions from startActivity propagate.
     */
    public final boolean openExternalUrl(String url) {
        url.getClass();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(url))));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * All window and bar setup runs before super.onCreate, and the content is attached after it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        int sdk = Build.VERSION.SDK_INT;
        LaunchScreen launchScreen;
        // SDK 31 and above get LaunchScreenApi31, older releases the base LaunchScreen. Both are
        // installed and given their keep condition before super.onCreate.
        if (sdk >= 31) {
            launchScreen = new LaunchScreenApi31(this);
        } else {
            launchScreen = new LaunchScreen(this);
        }
        launchScreen.install();
        launchScreen.setCondition(new KeepCondition((byte) 0));
        BarStyle transparentStyle = new BarStyle(0, 0, new ScrimProvider((byte) 16));
        BarStyle tintedStyle = new BarStyle(-419430401, -2145707237, new ScrimProvider((byte) 16));
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        // The detector is chosen once per process and cached in the static ColorPalette.detector,
        // so later activity instances reuse it. Selection tests the highest threshold first; for
        // example, SDK 33 fails the 35 check and gets DetectorApi30.
        BarsDetector barsDetector = ColorPalette.detector;
        if (barsDetector == null) {
            if (sdk >= 35) {
                barsDetector = new DetectorApi35();
            } else if (sdk >= 30) {
                barsDetector = new DetectorApi30();
            } else if (sdk >= 29) {
                barsDetector = new DetectorApi29();
            } else if (sdk >= 28) {
                barsDetector = new DetectorApi28();
            } else if (sdk >= 26) {
                barsDetector = new DetectorApi26();
            } else {
                barsDetector = new DetectorDefault();
            }
            ColorPalette.detector = barsDetector;
        }
        BarsApplier barsApplier = new BarsApplier(barsDetector, transparentStyle, tintedStyle, this, decorView, (byte) 0);
        ViewGroup viewGroup = (ViewGroup) decorView;
        // Attach a hidden probe view unless one tagged with a detector is already present.
        int index = 0;
        // The scan stops at getChildCount(). A null child inside that range throws
        // IndexOutOfBoundsException instead of being skipped.
        while (true) {
            if (index >= viewGroup.getChildCount()) {
                Context context = viewGroup.getContext();
                View probe = new ProbeView(barsApplier, context);
                // The scan above looks for this tag, so a later pass over the same decor view adds
                // no second probe.
                probe.setTag(barsDetector);
                // View.GONE hides the probe and setWillNotDraw skips drawing, so the probe takes
                // no space and draws nothing.
                probe.setVisibility(View.GONE);
                probe.setWillNotDraw(true);
                viewGroup.addView(probe);
                break;
            }
            int nextIndex = index + 1;
            View childAt = viewGroup.getChildAt(index);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof BarsDetector) {
                break;
            }
            index = nextIndex;
        }
        // The applier applies the two bar styles, then the detector applies its settings to the
        // window.
        barsApplier.run();
        Window window = getWindow();
        window.getClass();
        barsDetector.applyTo(window);
        super.onCreate(bundle);
        // A non-null bundle means the activity is being recreated from saved state. The launching
        // intent is then not parsed again, so the same link is not stored twice.
        if (bundle == null) {
            handleIntent(getIntent());
        }
        // The screen is wrapped in a ContentLambda. If the content frame's first child is already
        // a ContentView, that view is reused and only its content is replaced.
        ScreenContent screenContent = new ScreenContent(this, bundle, (byte) 1);
        ContentLambda content = new ContentLambda(124829695, true, screenContent);
        ViewGroup.LayoutParams layoutParams = ComposeLayout.LAYOUT_PARAMS;
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ContentView existingView;
        if (existing instanceof ContentView) {
            existingView = (ContentView) existing;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ContentView contentView = new ContentView(this);
        contentView.setParentCompositionContext(null);
        contentView.setContent(content);
        // Before a new ContentView is attached, the decor view gets this activity as lifecycle,
        // view-model-store and saved-state owner wherever no owner is set yet. Existing owners are
        // left in place.
        View rootView = getWindow().getDecorView();
        if (LifecycleOwnerLookup.find(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelStoreLookup.find(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (Helpers.findSavedStateOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(contentView, ComposeLayout.LAYOUT_PARAMS);
    }

    /**
     * Handles intents delivered to a running instance. Unlike onCreate, every such intent goes to
     * handleIntent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
