/*
 * Static helpers for Android rendering and window setup: creating a named RenderNode, sizing it
 * from the origin, and turning off status bar contrast enforcement.
 */
package app.edgeeffect;

import android.graphics.RenderNode;
import android.view.Window;

public abstract class EdgeEffectUtil {
    public static RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setRenderNodePosition(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static void disableStatusBarContrastEnforcement(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
