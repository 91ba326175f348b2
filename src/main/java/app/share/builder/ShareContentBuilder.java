package app.share.builder;

import com.facebook.share.model.ShareModel;

import app.share.core.Builder;

/**
 * Builder for share content. readFrom returns the builder, so it can be chained before build.
 */
public interface ShareContentBuilder extends Builder {

	/**
	 * Initializes a ShareContentBuilder from an existing ShareModel.
	 *
	 * @param model An existing ShareModel from which to initialize this builder.
	 * @return the builder
	 */
	ShareContentBuilder readFrom(ShareModel model);

    /**
     * Build a share content.
     * @return share content.
     */
    @Override
    Object build();
}
