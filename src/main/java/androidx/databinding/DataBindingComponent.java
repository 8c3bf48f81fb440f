package androidx.databinding;

/**
 * The data-binding component interface that the Android build generates for the app from its binding adapters.
 * The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
