package com.mibelix.face.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type that {@link GlideRequests} stores.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    public GlideOptions() {
    }
}
