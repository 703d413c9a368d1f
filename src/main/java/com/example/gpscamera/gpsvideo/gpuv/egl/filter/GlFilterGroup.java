/*
 * Chains several filters so each frame passes through them in list order. setup makes one
 * offscreen framebuffer for every filter but the last. setFrameSize sizes the filters and those
 * framebuffers. draw renders each filter into its framebuffer and hands that framebuffer's texture
 * to the next filter, while the last filter draws to the caller's target. Calls must come in the
 * order setup, setFrameSize, draw. After release the list is empty, so draw renders nothing until
 * setup runs again.
 */
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

import android.opengl.GLES20;
import android.util.Pair;

import com.example.gpscamera.gpsvideo.gpuv.egl.GlFramebufferObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class GlFilterGroup extends GlFilter {
    private final Collection<GlFilter> filters;
    /**
     * Pairs each filter with the framebuffer it renders into; a null framebuffer marks the final
     * filter.
     */
    private final ArrayList<Pair<GlFilter, GlFramebufferObject>> list = new ArrayList<>();
    /**
     * Texture the next filter reads: first the input texture, then each intermediate framebuffer's
     * texture in turn.
     */
    private int prevTexName;

    public GlFilterGroup(GlFilter... filterArr) {
        this(Arrays.asList(filterArr));
    }

    public GlFilterGroup(Collection<GlFilter> collection) {
        this.filters = collection;
    }

    @Override
    public void setup() {
        super.setup();
        Collection<GlFilter> collection = this.filters;
        // With a null collection the list stays empty, so draw renders nothing.
        if (collection != null) {
            // Example: with three filters the first two get framebuffers and the third gets null.
            int size = collection.size();
            int index = 0;
            for (GlFilter next : this.filters) {
                next.setup();
                int nextIndex = index + 1;
                // Every filter except the last renders into its own framebuffer
                this.list.add(Pair.create(next, nextIndex < size ? new GlFramebufferObject() : null));
                index = nextIndex;
            }
        }
    }

    @Override
    public void setFrameSize(int width, int height) {
        super.setFrameSize(width, height);
        Iterator<Pair<GlFilter, GlFramebufferObject>> it = this.list.iterator();
        while (it.hasNext()) {
            Pair<GlFilter, GlFramebufferObject> next = it.next();
            GlFilter filter = next.first;
            if (filter != null) {
                filter.setFrameSize(width, height);
            }
            GlFramebufferObject framebuffer = next.second;
            if (framebuffer != null) {
                // Each intermediate framebuffer takes the same width and height as the group.
                framebuffer.setup(width, height);
            }
        }
    }

    @Override
    public void release() {
        Iterator<Pair<GlFilter, GlFramebufferObject>> it = this.list.iterator();
        while (it.hasNext()) {
            Pair<GlFilter, GlFramebufferObject> next = it.next();
            GlFilter filter = next.first;
            if (filter != null) {
                filter.release();
            }
            GlFramebufferObject framebuffer = next.second;
            if (framebuffer != null) {
                framebuffer.release();
            }
        }
        // Clearing stops a later setup from appending to pairs whose resources were already
        // released.
        this.list.clear();
        super.release();
    }

    @Override
    public void draw(int texName, GlFramebufferObject glFramebufferObject) {
        this.prevTexName = texName;
        Iterator<Pair<GlFilter, GlFramebufferObject>> it = this.list.iterator();
        while (it.hasNext()) {
            Pair<GlFilter, GlFramebufferObject> next = it.next();
            if (next.second != null) {
                if (next.first != null) {
                    next.second.enable();
                    // Clears the framebuffer so this pass does not draw over the previous frame's
                    // content.
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    next.first.draw(this.prevTexName, next.second);
                }
                // The next filter samples what this one just rendered.
                this.prevTexName = next.second.getTexName();
            } else {
                if (glFramebufferObject != null) {
                    glFramebufferObject.enable();
                } else {
                    // With no target given, binding 0 sends the last pass to the default
                    // framebuffer.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                }
                GlFilter filter = next.first;
                if (filter != null) {
                    // Only the last filter receives the caller's framebuffer.
                    filter.draw(this.prevTexName, glFramebufferObject);
                }
            }
        }
    }
}
