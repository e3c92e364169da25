/*
 * Sends a paid template to a wall. execute passes 0L as the creation time, and onCanceled passes
 * the inherited createdAt value. sendTemplate runs a SendTemplateToLiveChatCommand whose callback
 * only logs the outcome through Timber, so the caller gets no result.
 */
package drug.vokrug.activity.mian.wall;

import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.SendTemplateToLiveChatCommand;
import drug.vokrug.utils.payments.IPurchaseExecutor;

import timber.log.Timber;

/**
 * Отправка платного шаблона в стену
 */
public class WallTemeplatePurchaseExecutor extends IPurchaseExecutor {

	final LiveTemplate template;
	final String wallId;

	public WallTemeplatePurchaseExecutor(LiveTemplate template, String wallId) {
		this.template = template;
		this.wallId = wallId;
	}

	@Override
	public void execute() {
		sendTemplate(0L);
	}

	@Override
	public void onCanceled() {
		sendTemplate(createdAt);
	}

	private void sendTemplate(Long createdAt) {
		// A new command is built for each call, so execute and onCanceled each send the template
		// on their own.
		new SendTemplateToLiveChatCommand(template, wallId, createdAt).execute(new Command.OnParseFinished() {

			@Override
			public void onSuccess(long code, Object[] args) {
				// The success callback writes only this fixed text, without the code or args.
				Timber.b("serverError err");
			}

			@Override
			public void onTimeout() {
				Timber.b("timeout");
			}

			@Override
			public void onError(long errorCode) {
				Timber.b("err" + errorCode);
			}
		});
	}
}
