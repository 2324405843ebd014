/*
 * Butter Knife binding for the records fragment. It fills the grid and hint fields from the given
 * root view and nulls them on unbind. A second unbind throws, because target is already cleared.
 * Each lookup throws if the id is missing from the layout or the view has another type.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class FilesPagerFragment_ViewBinding implements Unbinder {
  private FilesPagerFragment target;

  public FilesPagerFragment_ViewBinding(FilesPagerFragment target, View source) {
    this.target = target;

    target.rv_page_files = Utils.findRequiredViewAsType(source, R.id.rv_page_files, "field 'rv_page_files'", RecyclerView.class);
    target.tv_tips_to_add = Utils.findRequiredViewAsType(source, R.id.tv_tips_to_add, "field 'tv_tips_to_add'", TextView.class);
  }

  @Override
  public void unbind() {
    FilesPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_page_files = null;
    target.tv_tips_to_add = null;
  }
}
