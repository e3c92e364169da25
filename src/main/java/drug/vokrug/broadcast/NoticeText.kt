/*
 * Notice carrying text, tagged TEXT. It has the same fields as NoticeTemplateText and differs only
 * in the type passed up.
 */
package drug.vokrug.broadcast

import drug.vokrug.content.ContentNotice

class NoticeText(id: Long,
                 rootId: Long,
                 userId: Long,
                 date: Long,
                 categoryId: Long,
                 repliedNotice: ContentNotice?,
                 val text: String) :
        ContentNotice(NoticeType.TEXT, id, rootId, userId, date, categoryId, repliedNotice)
