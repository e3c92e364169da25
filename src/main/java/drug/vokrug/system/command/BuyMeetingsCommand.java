/*
 * Payment command 56. Its success toast uses the toast_payment_success_meetings key with duration
 * 0, and the rest comes from PaymentCommand.
 */
package drug.vokrug.system.command;

public class BuyMeetingsCommand extends PaymentCommand {

	public BuyMeetingsCommand() {
		super(56);
	}

	/**
	 * The no-money result always shows its toast.
	 */
	@Override
	protected boolean ignoreNoMoneyResult() {
		return false;
	}

	@Override
	protected String getSuccessL10nKey() {
		return "toast_payment_success_meetings";
	}

	@Override
	protected int getToastDuration() {
		return 0;
	}
}
