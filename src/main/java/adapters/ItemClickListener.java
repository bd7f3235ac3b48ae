/*
 * Callback for card taps; the position is an index into the adapter's name list.
 */
package adapters;

/** Told which card of an ItemAdapter was tapped. */
public interface ItemClickListener {
    void onItemClick(int position);
}
