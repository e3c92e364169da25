/*
 * Notice whose content is a sticker id. It hands the shared id, user, date, category and
 * replied-notice fields to ContentNotice with type TEMPLATE_STICKER.
 */
package drug.vokrug.broadcast

import drug.vokrug.content.ContentNotice

class NoticeTemplateSticker(id: Long,
                            rootId: Long,
                            userId: Long,
                            date: Long,
                            categoryId: Long,
                            repliedNotice: ContentNotice?,
                            val stickerId: Long) :
        ContentNotice(NoticeType.TEMPLATE_STICKER, id, rootId, userId, date, categoryId, repliedNotice)
