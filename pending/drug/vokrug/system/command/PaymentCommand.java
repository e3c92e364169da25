package drug.vokrug.system.command;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.UserInfoStorage;

public abstract class PaymentCommand
    extends Command
{
    public PaymentCommand(Integer id)
    {
        super(id);
    }

    //-------------------------------------------------------------------------------------------

    protected abstract boolean isAvailable();

    protected void onSuccess(Object[] data)
    {
    }

    public void onPaymentComplete(Object[] data)
    {
    }

    protected abstract String getSuccessToast();

    protected abstract int getToastDuration();

    //-------------------------------------------------------------------------------------------

    protected void showPaymentResult(Long result)
    {
        String toastCode;
        int duration = 0;

        switch((int) result.longValue())
        {
            case 0:
            {
                toastCode = getSuccessToast();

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
    protected void parseResponse(long requestId, Object[] data)
    {
        // The result is unboxed later, so a null data[0] throws.
        Long result = (Long) data[0];
        Long balance = (Long) data[1];

        handlePaymentResult(data, result, balance);
    }

    //-------------------------------------------------------------------------------------------

    protected void handlePaymentResult(Object [] data, Long result, Long balance)
    {
        // Result 1 shows no toast while isAvailable() is true; every other result always shows
        // one.
        if ((result != 1) ||
            (!isAvailable()))
        {
            showPaymentResult(result);
        }

        CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();

        // The balance is applied whenever it is present, whatever the result.
        if (balance != null &&
            userInfo != null)
        {
            userInfo.setBalance(balance.longValue());
        }

        // Only 0 calls onSuccess; every other result, including 1, goes to onPaymentComplete.
        if (result == 0)
        {
            onSuccess(data);
        } else
        {
            onPaymentComplete(data);
        }
    }
}
