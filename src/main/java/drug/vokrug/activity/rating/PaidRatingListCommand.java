/*
 * Server command 241 requesting one page of the paid rating. It sends the period type, the page
 * size LIMIT and the offset.
 */
package drug.vokrug.activity.rating;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class PaidRatingListCommand extends Command {
	/**
	 * Period types, sent as the first parameter.
	 */
	public static final Long TYPE_DAY = 0L;
	public static final Long TYPE_WEEK = 1L;
	public static final Long TYPE_MONTH = 2L;
	
	public PaidRatingListCommand(Long type, Long next) {
		super(241, Components.getCommandQueueComponent());
		addParam(new Long[]{
				type,
				Long.valueOf(LIMIT),
				next});
	}
}
