package com.torvelio.base.bases;

/**
 * Marker for the model layer of the MVP pages. A model only builds requests; each method returns
 * {@code Api.getInstance().service.call(...).compose(RxHelper.handleResult())}.
 */
public interface BaseModel {
}
