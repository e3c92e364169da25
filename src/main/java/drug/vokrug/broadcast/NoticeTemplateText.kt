/*
 * Notice built from a text template. It passes TEMPLATE_TEXT and the shared notice fields to
 * ContentNotice and keeps the template's text.
 */
package drug.vokrug.broadcast

import drug.vokrug.content.ContentNotice

class NoticeTemplateText(id: Long,
                         rootId: Long,
                         userId: Long,
                         date: Long,
                         categoryId: Long,
                         repliedNotice: ContentNotice?,
                         val text: String) :
        ContentNotice(NoticeType.TEMPLATE_TEXT, id, rootId, userId, date, categoryId, repliedNotice)
