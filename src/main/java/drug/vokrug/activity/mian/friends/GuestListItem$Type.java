package drug.vokrug.activity.mian.friends;

/**
 * The label of a day group, set from the time of each rebuild.
 */
public enum GuestListItem$Type
{
  TODAY,
  YESTERDAY,
  /**
   * Any day that is neither today nor yesterday.
   */
  OTHER
}
