/*
 * Mirrors window insets into a shared InsetsHolder while working alongside inset animations.
 * onPrepare raises two flags. While they are up, onApplyWindowInsets only records the insets and
 * the imeTarget value, and onProgress streams each frame into the holder. onEnd, or run as a
 * posted fallback, clears the flags and applies the last recorded insets once. Outside animations
 * every apply call updates imeSource, imeTarget and the whole holder straight away, and the
 * holder's consumes flag decides whether insets are swallowed or passed on.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class WindowInsetsHandler extends InsetsAnimationCallback implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener {
    public final InsetsHolder layoutState;
    public boolean animationPending;
    public ViewContext lastInsets;
    public boolean insetsSuppressed;

    public WindowInsetsHandler(InsetsHolder layoutState) {
        super(!layoutState.consumes ? 1 : 0);
        this.layoutState = layoutState;
    }

    // 8 is the IME insets type
    @Override // unnamed.ApplyInsetsListener
    public final ViewContext onApplyWindowInsets(View view, ViewContext insets) {
        // Always stored, even during an animation, so that onEnd or run can apply the final insets
        // afterwards.
        this.lastInsets = insets;
        InsetsHolder state = this.layoutState;
        InsetsImpl compat = insets.impl;
        state.imeTarget.update(HostSet.fromInsets(compat.getInsets(8)));
        // On SDK 30 the handler posts itself. If onStart never arrives to clear animationPending,
        // run still applies the recorded insets.
        if (this.animationPending) {
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.insetsSuppressed) {
            state.imeSource.update(HostSet.fromInsets(compat.getInsets(8)));
            InsetsHolder.update(state, insets);
        }
        return state.consumes ? ViewContext.CONSUMED : insets;
    }

    @Override // unnamed.InsetsAnimationCallback
    public final void onEnd(InsetsAnimation animation) {
        this.animationPending = false;
        this.insetsSuppressed = false;
        ViewContext insets = this.lastInsets;
        // A zero-duration animation skips the final application, but lastInsets is still cleared
        // below. A user-controlled animation (negative duration) applies it like a timed one.
        boolean hasCompletedWork = animation.impl.getDurationMillis() != 0L;
        if (hasCompletedWork && insets != null) {
            InsetsImpl compat = insets.impl;
            InsetsHolder state = this.layoutState;
            state.imeSource.update(HostSet.fromInsets(compat.getInsets(8)));
            state.imeTarget.update(HostSet.fromInsets(compat.getInsets(8)));
            InsetsHolder.update(state, insets);
        }
        this.lastInsets = null;
    }

    @Override // unnamed.InsetsAnimationCallback
    public final void onPrepare(InsetsAnimation animation) {
        this.animationPending = true;
        this.insetsSuppressed = true;
    }

    @Override // unnamed.InsetsAnimationCallback
    public final ViewContext onProgress(ViewContext insets, List runningAnimations) {
        InsetsHolder state = this.layoutState;
        InsetsHolder.update(state, insets);
        return state.consumes ? ViewContext.CONSUMED : insets;
    }

    @Override // unnamed.InsetsAnimationCallback
    public final AnimationSpec onStart(InsetsAnimation animation, AnimationSpec bounds) {
        // Clears only animationPending and leaves insetsSuppressed set. A pending posted run then
        // does nothing, and apply calls keep skipping imeSource until onEnd.
        this.animationPending = false;
        return bounds;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Asks for a fresh insets dispatch so the holder receives values as soon as the view is
        // attached.
        view.requestApplyInsets();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Does nothing if onStart or onEnd has already cleared the flag before this posted call
        // runs.
        if (this.animationPending) {
            this.animationPending = false;
            this.insetsSuppressed = false;
            ViewContext insets = this.lastInsets;
            if (insets != null) {
                InsetsHolder state = this.layoutState;
                state.imeSource.update(HostSet.fromInsets(insets.impl.getInsets(8)));
                InsetsHolder.update(state, insets);
                this.lastInsets = null;
            }
        }
    }
}
