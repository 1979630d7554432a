// Stand-in for Luban's CompressionPredicate (PictureSelector's Luban fork, not served by any
// registry), written from the app's callers: false leaves the file uncompressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
