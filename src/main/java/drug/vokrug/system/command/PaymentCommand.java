/*
 * Serves as the base for paid actions. parseAnswer reads a result code and an optional balance,
 * and handleAnswer shows a toast, stores the balance and then calls a subclass hook. Result 0
 * means success, 1 means not enough money, and any other value is an error. Subclasses choose the
 * success text, its duration and whether the no-money toast is hidden.
 */
package drug.vokrug.system.command;

import drug.vokrug.billing.Balance;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.utils.DialogBuilder;

public abstract class PaymentCommand
    extends Command
{
    public PaymentCommand(Integer id)
    {
        super(id, Components.getCommandQueueComponent());
    }

    //-------------------------------------------------------------------------------------------

    protected abstract boolean ignoreNoMoneyResult();

    protected void onOKResult(Object[] data)
    {
    }

    public void onPaymentComplete(Object[] data)
    {
    }

    protected abstract String getSuccessL10nKey();

    /**
     * This duration applies to the success toast only; the other results always use 0.
     */
    protected int getToastDuration()
    {
        return 0;
    }

    //-------------------------------------------------------------------------------------------

    protected void showResultToast(Long result)
    {
        String toastCode;
        int duration = 0;

        // For example, result 1 shows toast_payment_no_money, result 7 shows toast_payment_error,
        // and result 0 uses the subclass key and duration.
        switch((int) result.longValue())
        {
            case 0:
            {
                toastCode = getSuccessL10nKey();

                duration = getToastDuration();

                break;
            }
            case 1:
            {
                toastCode = "toast_payment_no_money";

                break;
            }
            default:
            {
                toastCode = "toast_payment_error";
            }
        }

        DialogBuilder.showToastWithIcon(toastCode, duration);
    }

    //-------------------------------------------------------------------------------------------

    @Override
    protected void parseAnswer(long requestId, Object[] data)
    {
        Long result = (Long) data[0];
        // When data[1] is null the balance stays null, so nothing is stored.
        Balance balance = data[1] == null ? null : new Balance((Long[]) data[1]);

        handleAnswer(data, result, balance);
    }

    //-------------------------------------------------------------------------------------------

    protected void handleAnswer(Object [] data, Long result, Balance balance)
    {
        // Result 1 shows no toast while ignoreNoMoneyResult() is true; every other result always
        // shows one.
        if ((result != 1) ||
            (!ignoreNoMoneyResult()))
        {
            showResultToast(result);
        }

        IBalanceRepository balanceRepository = Components.getBalanceRepository();

        // The balance is stored only when the answer had one and the repository component exists.
        if (balance != null &&
            balanceRepository != null)
        {
            balanceRepository.storeBalance(balance);
        }

        // Only 0 calls onOKResult; every other result, including 1, goes to onPaymentComplete.
        if (result == 0)
        {
            onOKResult(data);
        } else
        {
            onPaymentComplete(data);
        }
    }
}
