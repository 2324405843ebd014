/*
 * Adds nothing to BaseView; DeepSeekActivity implements it as its view type.
 */
package com.norvovel.android.tuba40.deepseek;

import com.torvelio.base.bases.BaseView;

public interface DeepSeekView extends BaseView{

}
