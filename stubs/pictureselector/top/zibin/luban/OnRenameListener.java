// Stand-in for Luban's OnRenameListener (PictureSelector's Luban fork, not served by any registry),
// written from the app's callers: the file name of a compressed copy.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
