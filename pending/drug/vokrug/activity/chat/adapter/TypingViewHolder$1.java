/*
 * Advances the typing dots and reschedules itself every 200 ms while the holder's animating flag
 * stays true.
 */
package drug.vokrug.activity.chat.adapter;

class TypingViewHolder$1 implements Runnable {

    final TypingViewHolder holder;

    TypingViewHolder$1(TypingViewHolder holder1) {
        holder = holder1;
    }

    @Override
    public void run() {
        holder.dotCount++;
        // Cycles from 0 to 3 dots: 3 plus 1 wraps to 0.
        holder.dotCount = holder.dotCount % 4;
        holder.appendDots();
        if (holder.animating) {
            holder.typingText.postDelayed(holder.dotsAnimator, 200);
        }
    }
}
