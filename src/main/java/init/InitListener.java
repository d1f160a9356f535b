package init;

/** Told the outcome of an SDK initialisation. */
public interface InitListener {
}
