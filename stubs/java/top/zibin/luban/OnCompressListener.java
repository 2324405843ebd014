/*
 * Stand-in for top.zibin.luban.OnCompressListener (Luban 1.x). top.zibin:Luban is not served; the
 * served lucksiege compress copy has onSuccess(int,File)/onError(int,Throwable), which the
 * callers here don't implement.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
