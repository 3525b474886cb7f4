// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 ViewModelStoreOwner (not served on Maven Central).
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
