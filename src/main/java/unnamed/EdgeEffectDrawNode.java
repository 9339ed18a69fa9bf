/*
 * Draws a node's content together with overscroll glow effects for its four edges. draw reads the
 * effects held in edgeEffects and records the content plus any active effects into a reusable
 * RenderNode, which may be padded wider or taller than the canvas. It then draws that node back,
 * shifted so the content keeps its place. Pulling effects may keep animating, in which case the
 * shared OverscrollState is invalidated; absorbing effects are drawn for one frame and then
 * finished. On canvases without hardware acceleration no node is used and every effect is
 * finished.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectDrawNode extends ModifierNode implements DrawingModifier {
    /**
     * Created on first use by getRenderNode and kept for later frames, so read it through that
     * method.
     */
    public RenderNode renderNode;
    public final OverscrollState state;
    public final EdgeEffects edgeEffects;

    public EdgeEffectDrawNode(NodeContext node, OverscrollState state, EdgeEffects effects) {
        this.state = state;
        this.edgeEffects = effects;
        this.setNodeContext(node);
    }

    /**
     * Rotates about the canvas origin, draws, and restores the saved state so the rotation does
     * not reach later drawing; a zero angle skips the save. Returns the result of EdgeEffect.draw,
     * which is true while the effect still needs more frames.
     */
    public static boolean drawRotated(float degrees, EdgeEffect effect, Canvas canvas) {
        if (degrees == 0.0f) {
            return effect.draw(canvas);
        }
        int saveCount = canvas.save();
        canvas.rotate(degrees);
        boolean drawn = effect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return drawn;
    }

    @Override
    public void draw(NodeDrawScope scope) {
        DrawingParams drawParams = scope.drawParams;
        long originalSize = drawParams.size();
        this.state.updateSize(originalSize);
        Canvas canvas = CanvasConversions.toCanvas(drawParams.drawContext.shape());
        this.state.valueState.getValue();
        // When the size is empty, effects are skipped entirely and only the content is drawn.
        if (SizeUtils.isEmpty(drawParams.size())) {
            scope.drawContent();
            return;
        }
        // drawRenderNode needs a hardware-accelerated canvas, so here every existing effect is
        // finished instead of drawn, and the content is drawn as is.
        if (!canvas.isHardwareAccelerated()) {
            EdgeEffect topStart = this.edgeEffects.topStart;
            if (topStart != null) {
                topStart.finish();
            }
            EdgeEffect topEnd = this.edgeEffects.topEnd;
            if (topEnd != null) {
                topEnd.finish();
            }
            EdgeEffect leftStart = this.edgeEffects.leftStart;
            if (leftStart != null) {
                leftStart.finish();
            }
            EdgeEffect leftEnd = this.edgeEffects.leftEnd;
            if (leftEnd != null) {
                leftEnd.finish();
            }
            EdgeEffect bottomStart = this.edgeEffects.bottomStart;
            if (bottomStart != null) {
                bottomStart.finish();
            }
            EdgeEffect bottomEnd = this.edgeEffects.bottomEnd;
            if (bottomEnd != null) {
                bottomEnd.finish();
            }
            EdgeEffect rightStart = this.edgeEffects.rightStart;
            if (rightStart != null) {
                rightStart.finish();
            }
            EdgeEffect rightEnd = this.edgeEffects.rightEnd;
            if (rightEnd != null) {
                rightEnd.finish();
            }
            scope.drawContent();
            return;
        }
        // 30 converted to pixels by scope.toPx; this is the padding added around the recorded
        // node.
        float verticalPadding = scope.toPx(30.0f);
        // vertical is set when a top effect is pulling or a bottom effect is absorbing; horizontal
        // makes the same test for the left and right effects.
        boolean vertical = EdgeEffects.isPulling(this.edgeEffects.topStart) || EdgeEffects.isAbsorbing(this.edgeEffects.bottomStart) || EdgeEffects.isPulling(this.edgeEffects.topEnd) || EdgeEffects.isAbsorbing(this.edgeEffects.bottomEnd);
        boolean horizontal = EdgeEffects.isPulling(this.edgeEffects.leftStart) || EdgeEffects.isAbsorbing(this.edgeEffects.rightStart) || EdgeEffects.isPulling(this.edgeEffects.leftEnd) || EdgeEffects.isAbsorbing(this.edgeEffects.rightEnd);
        // When both axes are active, the node matches the canvas. When only vertical is active,
        // the width grows by twice the rounded padding: 60 px of padding on a 1080x1920 canvas
        // gives 1200x1920. When only horizontal is active, the height grows the same way. When
        // neither is active, the content is drawn directly and nothing is recorded.
        if (vertical) {
            if (horizontal) {
                RenderNodeFactory.resize(this.getRenderNode(), canvas.getWidth(), canvas.getHeight());
            } else {
                RenderNodeFactory.resize(this.getRenderNode(), canvas.getWidth() + (ColorPalette.roundToInt(verticalPadding) << 1), canvas.getHeight());
            }
        } else if (horizontal) {
            RenderNodeFactory.resize(this.getRenderNode(), canvas.getWidth(), canvas.getHeight() + (ColorPalette.roundToInt(verticalPadding) << 1));
        } else {
            scope.drawContent();
            return;
        }
        // Each absorbing effect is drawn once and finished at once. Each pulling effect's draw
        // result is ORed into redraw.
        RecordingCanvas recordingCanvas = this.getRenderNode().beginRecording();
        boolean redraw = false;
        if (EdgeEffects.isAbsorbing(this.edgeEffects.rightStart)) {
            EdgeEffect effect = this.edgeEffects.rightStart;
            if (effect == null) {
                effect = this.edgeEffects.createEffect(EdgeDirection.Horizontal);
                this.edgeEffects.rightStart = effect;
            }
            EdgeEffectDrawNode.drawRotated(90.0f, effect, recordingCanvas);
            effect.finish();
        }
        if (EdgeEffects.isPulling(this.edgeEffects.leftStart)) {
            EdgeEffect effect = this.edgeEffects.obtainLeftStart();
            redraw |= EdgeEffectDrawNode.drawRotated(270.0f, effect, recordingCanvas);
            // When the pulling left effect is also absorbing, its pull is copied onto rightStart.
            // The displacement comes from the low 32 bits of packedOffset read as a float and
            // inverted as 1 - offset. distance is read from the left effect on API 31 and later,
            // and is 0 otherwise. rightStart was already drawn and finished above, so this pull is
            // not drawn again in this pass.
            if (EdgeEffects.isAbsorbing(this.edgeEffects.leftStart)) {
                float offset = Float.intBitsToFloat((int) (this.state.packedOffset() & 0xffffffffL));
                EdgeEffect effect2 = this.edgeEffects.rightStart;
                if (effect2 == null) {
                    effect2 = this.edgeEffects.createEffect(EdgeDirection.Horizontal);
                    this.edgeEffects.rightStart = effect2;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(effect) : 0.0f;
                float pull = 1.0f - offset;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPull(effect2, distance, pull);
                } else {
                    effect2.onPull(distance, pull);
                }
            }
        }
        if (EdgeEffects.isAbsorbing(this.edgeEffects.bottomStart)) {
            EdgeEffect effect = this.edgeEffects.bottomStart;
            if (effect == null) {
                effect = this.edgeEffects.createEffect(EdgeDirection.Vertical);
                this.edgeEffects.bottomStart = effect;
            }
            EdgeEffectDrawNode.drawRotated(180.0f, effect, recordingCanvas);
            effect.finish();
        }
        if (EdgeEffects.isPulling(this.edgeEffects.topStart)) {
            EdgeEffect effect = this.edgeEffects.obtainTopStart();
            redraw |= EdgeEffectDrawNode.drawRotated(0.0f, effect, recordingCanvas);
            // The same copying onto bottomStart, but the high 32 bits of packedOffset are used as
            // they are.
            if (EdgeEffects.isAbsorbing(this.edgeEffects.topStart)) {
                float offset = Float.intBitsToFloat((int) (this.state.packedOffset() >> 32));
                EdgeEffect effect2 = this.edgeEffects.bottomStart;
                if (effect2 == null) {
                    effect2 = this.edgeEffects.createEffect(EdgeDirection.Vertical);
                    this.edgeEffects.bottomStart = effect2;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(effect) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPull(effect2, distance, offset);
                } else {
                    effect2.onPull(distance, offset);
                }
            }
        }
        if (EdgeEffects.isAbsorbing(this.edgeEffects.rightEnd)) {
            EdgeEffect effect = this.edgeEffects.rightEnd;
            if (effect == null) {
                effect = this.edgeEffects.createEffect(EdgeDirection.Horizontal);
                this.edgeEffects.rightEnd = effect;
            }
            EdgeEffectDrawNode.drawRotated(270.0f, effect, recordingCanvas);
            effect.finish();
        }
        if (EdgeEffects.isPulling(this.edgeEffects.leftEnd)) {
            EdgeEffect effect = this.edgeEffects.obtainLeftEnd();
            redraw |= EdgeEffectDrawNode.drawRotated(90.0f, effect, recordingCanvas);
            // Copies onto rightEnd using the low 32 bits as they are, unlike leftStart, which
            // inverts them.
            if (EdgeEffects.isAbsorbing(this.edgeEffects.leftEnd)) {
                float offset = Float.intBitsToFloat((int) (this.state.packedOffset() & 0xffffffffL));
                EdgeEffect effect2 = this.edgeEffects.rightEnd;
                if (effect2 == null) {
                    effect2 = this.edgeEffects.createEffect(EdgeDirection.Horizontal);
                    this.edgeEffects.rightEnd = effect2;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(effect) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPull(effect2, distance, offset);
                } else {
                    effect2.onPull(distance, offset);
                }
            }
        }
        if (EdgeEffects.isAbsorbing(this.edgeEffects.bottomEnd)) {
            EdgeEffect effect = this.edgeEffects.bottomEnd;
            if (effect == null) {
                effect = this.edgeEffects.createEffect(EdgeDirection.Vertical);
                this.edgeEffects.bottomEnd = effect;
            }
            EdgeEffectDrawNode.drawRotated(0.0f, effect, recordingCanvas);
            effect.finish();
        }
        if (EdgeEffects.isPulling(this.edgeEffects.topEnd)) {
            EdgeEffect effect = this.edgeEffects.obtainTopEnd();
            redraw |= EdgeEffectDrawNode.drawRotated(180.0f, effect, recordingCanvas);
            // Copies onto bottomEnd with the high 32 bits inverted, so an offset of 0.25 pulls at
            // 0.75.
            if (EdgeEffects.isAbsorbing(this.edgeEffects.topEnd)) {
                float offset = Float.intBitsToFloat((int) (this.state.packedOffset() >> 32));
                EdgeEffect effect2 = this.edgeEffects.bottomEnd;
                if (effect2 == null) {
                    effect2 = this.edgeEffects.createEffect(EdgeDirection.Vertical);
                    this.edgeEffects.bottomEnd = effect2;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(effect) : 0.0f;
                offset = 1.0f - offset;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPull(effect2, distance, offset);
                } else {
                    effect2.onPull(distance, offset);
                }
            }
        }
        // True when at least one pulled effect's draw reported that it still needs frames; in that
        // case the state is invalidated.
        if (redraw) {
            this.state.invalidate();
        }
        // These offsets pair with the resize above. Only vertical shifts the content right by the
        // padding, only horizontal shifts it down, and both leave it at 0,0. With 60 px of padding
        // and only vertical, the content is drawn at x=60 inside the 1200-wide node.
        float translateX = horizontal ? 0.0f : verticalPadding;
        if (vertical) {
            verticalPadding = 0.0f;
        }
        LayoutDir layoutDir = scope.getLayoutDirection();
        CanvasWrapper canvasWrapper = new CanvasWrapper();
        canvasWrapper.canvas = recordingCanvas;
        long size = scope.drawParams.size();
        // The original density, direction, canvas, size and layer block are captured first, so the
        // finally block can restore them even when drawContent throws.
        ScreenDensity originalDensity = scope.drawParams.drawContext.getResolver();
        LayoutDir originalLayoutDirection = scope.drawParams.drawContext.getLayoutDir();
        DrawCanvas originalShape = scope.drawParams.drawContext.shape();
        long originalContextSize = scope.drawParams.drawContext.getAssociatedValue();
        LayerNode canvasDrawScope = scope.drawParams.drawContext;
        DrawingBuffer originalLayerBlock = (DrawingBuffer) canvasDrawScope.layerBlock;
        // draw the content into the render node with this scope's density, direction and size
        canvasDrawScope.setRefillsBelowCursor(scope);
        canvasDrawScope.setContinue(layoutDir);
        canvasDrawScope.setHasOwner(canvasWrapper);
        canvasDrawScope.setCells(size);
        canvasDrawScope.layerBlock = null;
        canvasWrapper.start();
        try {
            canvasDrawScope.transform.translate(translateX, verticalPadding);
            // The translation is undone on both the normal path and the throwing path, so the
            // transform leaves this block as it entered it.
            try {
                scope.drawContent();
            } catch (Throwable e) {
                canvasDrawScope.transform.translate(-translateX, -verticalPadding);
                throw e;
            }
            canvasDrawScope.transform.translate(-translateX, -verticalPadding);
        } finally {
            canvasWrapper.finish();
            canvasDrawScope.setRefillsBelowCursor(originalDensity);
            canvasDrawScope.setContinue(originalLayoutDirection);
            canvasDrawScope.setHasOwner(originalShape);
            canvasDrawScope.setCells(originalContextSize);
            canvasDrawScope.layerBlock = originalLayerBlock;
        }
        // Recording ends only after the context is restored and before the node is drawn onto the
        // real canvas.
        this.getRenderNode().endRecording();
        int saveCount = canvas.save();
        // The negative shift cancels the offset used while recording, so the padded node's content
        // lands where the unpadded content would have been.
        canvas.translate(-translateX, -verticalPadding);
        canvas.drawRenderNode(this.getRenderNode());
        canvas.restoreToCount(saveCount);
    }

    /**
     * Creates the node lazily on the first call and returns the same instance on every later call.
     */
    public RenderNode getRenderNode() {
        RenderNode node = this.renderNode;
        if (node == null) {
            node = RenderNodeFactory.create();
            this.renderNode = node;
        }
        return node;
    }
}
