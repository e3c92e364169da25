package drug.vokrug.video;

/**
 * Ids of the data binding variables of this module's layouts (_all first, then the names in
 * order).
 */
public class BR {
  public static final int _all = 0;

  public static final int fixScore = 1;

  public static final int fixViewers = 2;

  public static final int viewModel = 3;
}
