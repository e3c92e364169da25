package drug.vokrug.server.data;

import android.util.Log;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IResponseListener;
import com.ralvilin.util.ICollection;

import drug.vokrug.bus.EventBus;
import drug.vokrug.config.Config;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Класс комманды. Объект комманды инкапсулирует в себе код
 * комманды и параметры. Через объект класса комманды идет
 * взаимодействие с сервером.
 */
@Deprecated
public class Command {

    /**
     * Ошибка на сервере.
     */
    public static final int INTERNAL_ERROR = 0;

    /**
     * Неправильно указан адрес ресурса. Имя обекта, id (не существует в БД)
     */
    public static final int FINDER_ERROR = 1;

    /**
     * Неверно указаны параметры комманды.
     */
    public static final int FORMAT_ERROR = 2;

    /**
     * Неизвестный код ошибки
     */
    public static final int SURROGATE_ERROR = 3;

    /**
     * Заработала система безопасности, недостаточно прав
     */
    public static final int PERMISSION_DENY_ERROR = 4;

    /**
     * Объект не существует
     */
    public static final int NOT_EXIST_ERROR = 5;

    /**
     * Дальнейшее повторение кода не рационально, можем зайти в цикл
     */
    private static final int MAX_CYCLE_REQUESTS = 1000;
    /**
     * Caps consecutive re-sends after incomplete responses; the counter resets once a complete
     * response arrives.
     */
    private static final int MAX_INCOMPLETE_DATA_REQUESTS = 3;
    /**
     * Read from Config once, when the class loads, so later config changes do not reach it.
     */
    public static final long LIMIT = Config.getLongValue(Config.LIST_CHUNK_KEY);

    /**
     * Never cleared, so every value added by prepare() is added again each time the same object is
     * sent.
     */
    private final List<Object> params = new ArrayList<>();
    /**
     * Both counters live per Command object, so the caps apply across all re-sends of one
     * instance.
     */
    private int incompleteDataRequestCount = 0;
    private int cycleRequestCount = 0;

    public final EventBus eventBus = EventBus.instance;

    /**
     * Constructor
     *
     * @param code -- код комманды протокола
     */
    public Command(Integer code, CommandQueueComponent queue) {
        cid = code;

        this.queue = queue;
    }

    protected final long cid;
    private final CommandQueueComponent queue;

    /**
     * Функция формирования списка параметров, вызывается перед отправкой,
     * перекрывается в дочерних классах
     */
    protected void prepare() {
    }

    /**
     * Функции добавления параметров комманды. Возврашают текущий объект.
     */
    public Command addParam(Integer[] param) {
        // Widens each element to Long; a null element throws on unboxing.
        Long[] paramLong;
        paramLong = new Long[param.length];
        for (int i = 0; i < paramLong.length; i++)
            paramLong[i] = param[i].longValue();
        params.add(paramLong);
        return this;
    }

    /**
     * Nulls are replaced with "" in the caller's own array, not in a copy.
     */
    protected Command addParam(String[] param) {
        for (int i = 0; i < param.length; i++) {
            if (param[i] == null) {
                param[i] = "";
            }
        }
        params.add(param);
        return this;
    }

    public Command addParam(Object[] param) {
        return addSimpleParam(param);
    }

    public Command addParam(long[] param) {
        return addSimpleParam(param);
    }

    protected Command addParam(Long[] param) {
        return addSimpleParam(param);
    }

    protected Command addParam(byte[] param) {
        return addSimpleParam(param);
    }

    public Command addParam(ICollection param) {
        return addSimpleParam(param);
    }

    /**
     * Integers are stored as Long, the same as the Integer[] overload.
     */
    protected Command addParam(Integer param) {
        return addSimpleParam(param.longValue());
    }

    public Command addParam(Long param) {
        return addSimpleParam(param);
    }

    public Command addParam(String param) {
        return addSimpleParam(param);
    }

    protected Command addParam(boolean param) {
        return addSimpleParam(param);
    }

    private Command addSimpleParam(Object param) {
        params.add(param);
        return this;
    }

    /**
     * Метод обработки таймаута
     */
    protected void timeout() {
    }

    /**
     * Функция разбора ответа сервера.
     */
    protected void parseAnswer(long code, Object[] params) {
    }

    /**
     * Wraps the listener so every outcome is logged first. A plain ICommandListener never hears
     * about errors; only one that also implements IResponseListener gets error().
     */
    private void internalSend(final ICommandListener listener, long timeout) {
        IResponseListener responseListener = new IResponseListener() {
            @Override
            public void error(long code) {
                Log.e("Command", "Error in command " + cid + ", errorCode: " + code);
                ICommandListener listener1 = listener;
                if (listener1 != null && listener1 instanceof IResponseListener) {
                    ((IResponseListener) listener1).error(code);
                }
            }

            @Override
            public void timeout() {
                Log.e("Command", "Timeout in command " + cid);
                ICommandListener listener1 = listener;
                if (listener1 != null) {
                    listener1.timeout();
                }
            }

            @Override
            public void commandReceived(Long response, Object[] params) {
                ICommandListener listener1 = listener;
                if (listener1 != null) {
                    listener1.commandReceived(response, params);
                }
            }
        };
        // prepare() runs on every send, just before queuing, so its parameters are part of what
        // the queue sends.
        prepare();
        queue.add(this, responseListener, timeout);
    }

    private long getDefaultTimeout() {
        return Config.COMMAND_TIMEOUT_KEY.getLong();
    }

    /**
     * Послать комманду. Ответ сервера обрабатывается в
     * {@link #parseAnswer(long, Object[])}. Подходит и для случаев,
     * когда сервер не вернет значения.
     */
    public void send() {
        // Even with no callback, this path still calls parseAnswer and timeout().
        send((OnParseFinished) null);
    }

    public void send(long timeout) {
        send((OnParseFinished) null, timeout);
    }

    /**
     * Послать комманду с указанием listener'а. Ответ передается listener'у
     * без вызова {@link #parseAnswer(long, Object[])}.
     */
    public void send(ICommandListener listener) {
        // Uses the listener path, so parseAnswer and timeout() on this object are skipped.
        send(listener, getDefaultTimeout());
    }


    public void send(ICommandListener listener, long timeout) {
        internalSend(listener, timeout);
    }


    /**
     * Послать комманду с указанием onParseFinished. Используется в тех
     * случаях, когда нужно отслеживать окончание обработки ответа сервера,
     * таймаут или ошибку.
     */
    public void send(final OnParseFinished onParseFinished) {
        send(onParseFinished, getDefaultTimeout());
    }

    public void send(final OnParseFinished onParseFinished, long timeout) {
        // Order matters: this object's hooks run before the caller's callback, so the callback
        // sees already-parsed state. A server error calls no hook on this object.
        ICommandListener listener = new IResponseListener() {
            @Override
            public void error(long code) {
                OnParseFinished onParseFinished1 = onParseFinished;
                if (onParseFinished1 != null) {
                    onParseFinished1.serverError(code);
                }
            }

            @Override
            public void timeout() {
                Command.this.timeout();
                OnParseFinished onParseFinished1 = onParseFinished;
                if (onParseFinished1 != null) {
                    onParseFinished1.timeout();
                }

            }

            @Override
            public void commandReceived(Long response, Object[] params) {
                Command.this.parseAnswer(response, params);
                OnParseFinished onParseFinished1 = onParseFinished;
                if (onParseFinished1 != null) {
                    onParseFinished1.onParseFinished(response, params);
                }
            }
        };
        send(listener, timeout);
    }

    /**
     * Интерфейс широковещательного callback'a ответа на комманду.
     */
    public interface OnParseFinished {
        /**
         * Функция вызывается по окончании обработки ответа сервера.
         *
         * @param response -- код ответа
         * @param params   -- массив параметров
         */
        void onParseFinished(long response, Object[] params);

        /**
         * Функция вызывается после окончания ожидания таймаута
         */
        void timeout();

        /**
         * Функция вызывается при ошибке, произошедшей на сервере
         *
         * @param errorCode Код ошибки
         */
        void serverError(long errorCode);
    }

    public long getCode() {
        return cid;
    }

    public Object[] getParams() {
        return params.toArray();
    }

    /**
     * Re-asks the server for the next chunk. Returns true only when a request was sent. At most
     * 1000 re-sends per object, and at most 3 in a row for incomplete responses.
     */
    protected boolean reaskChunkForFullData(Command command, Object[] params, Long limit) {
        boolean dataRequested = false;
        if (cycleRequestCount < MAX_CYCLE_REQUESTS) {
            if (incompleteDataRequestCount < MAX_INCOMPLETE_DATA_REQUESTS) {
                incompleteDataRequestCount++;
                cycleRequestCount++;
                int arrayPos;
                Boolean everythingReceived;
                Boolean enoughToFill;

                // Format A: params[0] is Boolean[]{everythingReceived, enoughToFill}, and the data
                // array is params[1].
                if (params[0] instanceof Boolean[]) {
                    arrayPos = 1;
                    everythingReceived = ((Boolean[]) params[0])[0];
                    enoughToFill = ((Boolean[]) params[0])[1];
                } else {
                    // Format B: params[0] is everythingReceived, params[1] is a Long count, and
                    // the data is params[2]. A more chunks remain when the count exceeds limit.
                    // For example, limit 50 and count 120 gives true.
                    if (params[0] instanceof Boolean && params[1] instanceof Long) {
                        arrayPos = 2;
                        everythingReceived = (Boolean) params[0];
                        enoughToFill = limit < (Long) params[1];
                    } else {
                        return false;
                    }
                }

                // An incomplete response re-sends this object, not the command argument.
                if (!everythingReceived) {
                    // last response was not full => server not has all requested data and will not send anything
                    // asking data for one more time from server here
                    send();
                    return true;
                }

                // The incomplete streak ends here, even if nothing more is requested.
                incompleteDataRequestCount = 0;
                // An empty data array stops paging, even when more data is reported.
                if (enoughToFill && Array.getLength(params[arrayPos]) > 0) {
                    // asking data for one more time from server here
                    command.send();
                    return true;
                }
            }
        }
        return dataRequested;
    }

    protected boolean reaskChunkForFullData(Command command, Object[] params) {
        return reaskChunkForFullData(command, params, LIMIT);
    }

    public boolean isAnonymous() {
        return false;
    }
}
