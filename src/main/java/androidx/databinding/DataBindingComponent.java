package androidx.databinding;

/** The component handed to generated bindings; the app's bindings need no instance adapters. */
public interface DataBindingComponent {
}
