/*
 * Serializable wrapper around a single PagerResult, which stays null until the setter is called.
 */
package com.torvelio.base.network;

import java.io.Serializable;

/**
 * FileName: PagerData
 */

public class PagerData<T> implements Serializable {

    public PagerResult<T> getPagerResult() {
        return pagerResult;
    }

    public void setPagerResult(PagerResult<T> pagerResult) {
        this.pagerResult = pagerResult;
    }

    private PagerResult<T> pagerResult;
}
