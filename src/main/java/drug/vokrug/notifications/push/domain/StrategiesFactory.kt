/*
 * Turns a NotificationInterface into a NotificationStrategy, using strategiesCount and a
 * localisation provider. It first picks one JoinTypes value from the notification's flags and
 * group text style, and that value selects both the join function and the notification id
 * function. Most other fields are lambdas that resolve texts through localisationProvider when
 * they are called, not when the strategy is built. The remaining fields are copied from the
 * notification as they stand.
 */
package drug.vokrug.notifications.push.domain

import drug.vokrug.notifications.push.domain.helpers.JoinFunctions
import drug.vokrug.notifications.push.domain.helpers.PushFunctions
import drug.vokrug.notifications.push.domain.helpers.TextsFunctions
import drug.vokrug.notifications.push.domain.helpers.getTitle

fun NotificationInterface.toStrategy(strategiesCount: Int, localisationProvider: ILocalisationProvider): NotificationStrategy =
      NotificationStrategy().apply {
          // Branch order decides ties: an app notification gets APP even when it is invisible, and
          // an invisible one gets DEFAULT whatever its collapsed text style is.
          val types: JoinTypes = when {
              appNotification -> JoinTypes.APP
              invisible -> JoinTypes.DEFAULT
              (groupNotificationTexts.collapsedTextStyle == TextStyles.NICK_WITH_SUMMARY || groupNotificationTexts.collapsedTextStyle == TextStyles.SPECIAL_FOR_TEST_GROUP) -> JoinTypes.DEFAULT_LEGACY
              // Only reached when the style is not one of the two legacy ones; it needs the title,
              // default and prefix keys all to be empty.
              groupNotificationTexts.isEmpty() -> JoinTypes.LAST_NOTIFICATION
              else -> JoinTypes.DEFAULT
          }
          type = this@toStrategy.name
          // For example, with 3 strategies already counted the index is 5.
          index = strategiesCount + 2
          join = JoinFunctions.getJoinFunction(types)
          notificationIdFunction = JoinFunctions.getNotificationIdFunction(types)
          // Chooses between group and single texts for each notification on every call.
          title = {
              if(it.isGroupNotification()) {
                  groupNotificationTexts.getTitle(it, localisationProvider)
              } else {
                  singleNotificationTexts.getTitle(it, localisationProvider)
              }
          }

          text = TextsFunctions.getText(groupNotificationTexts, singleNotificationTexts, localisationProvider)
          textsForExpandedState = TextsFunctions.getTextsList(groupNotificationTexts, singleNotificationTexts, localisationProvider)

          // The plural form follows the counter or list count of the notification passed in.
          summaryText = { localisationProvider.localizePlural(summaryTextL10n, it.getCounterOrListCount()) }

          summaryForAppNotification = { localisationProvider.localizePlural(summaryTextForAppNotificationL10n, it.getCounterOrListCount()) }

          // When showTicker is false, tickerText keeps the strategy's own default. The ticker
          // reuses the title lambda assigned above, so title must be set before this step.
          if (showTicker) {
              tickerText = TextsFunctions.getTickerFunction(singleNotificationTexts, localisationProvider, title)
          }

          smallIcon = this@toStrategy.icon

          // A null user yields false without calling headsUpHook.
          headsUp = { user -> user != null && headsUpHook(user) }
          led = this@toStrategy.led
          autoCancel = this@toStrategy.autoCancel

          soundUri = sound
          needSaveInStorage = this@toStrategy.needSaveInStorage
          needValidate = this@toStrategy.needValidate
          validationHook = this@toStrategy.validationHook
          invisibleNotification = this@toStrategy.invisible

          maxSingleNotificationsCount = this@toStrategy.maxSingleNotificationsCount
          systemSettings = this@toStrategy.notificationSystemSettings

          pushTypes = this@toStrategy.pushInfo.types.map { it.name }
          uniqueIdFromPush = PushFunctions.getUniqueIdFunction(pushInfo.pushUniqueId)
          pushText = PushFunctions.getPushTextFunction(pushInfo, localisationProvider)

          actions = this@toStrategy.actions

          isAppNotification = this@toStrategy.appNotification
      }

private fun NotificationTexts.isEmpty() = titleL10n.isEmpty() && defaultTextL10n.isEmpty() && prefixTextL10n.isEmpty()
