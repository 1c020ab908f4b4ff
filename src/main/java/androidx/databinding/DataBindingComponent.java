package androidx.databinding;

/**
 * Stands in for the DataBindingComponent interface that the data binding annotation processor
 * generates (this app declares no binding adapters, so it has no members).
 */
public interface DataBindingComponent {
}
