// Stand-in for BadgeView (not served by Maven Central): a red count (or dot) badge drawn in the bound target's
// overlay, placed by gravity and offset; the target stays where it is in its parent.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final Drawable badge = new BadgeDrawable();
    private final View.OnLayoutChangeListener resize = (v, l, t, r, b, ol, ot, or, ob) -> badge.setBounds(0, 0, r - l, b - t);
    private View target;
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private boolean hidden;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        back.setColor(0xffe84e40);
        text.setColor(0xffffffff);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(11 * density);
        offsetX = offsetY = density;
    }

    @Override
    public Badge bindTarget(View view) {
        if (view == target) return this;
        if (target != null) {
            target.getOverlay().remove(badge);
            target.removeOnLayoutChangeListener(resize);
        }
        target = view;
        badge.setBounds(0, 0, view.getWidth(), view.getHeight());
        // QBadgeView itself removes the target from its parent and puts a container holding the
        // target and the badge in its place; this stub leaves the view tree as it is.
        view.getOverlay().add(badge);
        view.addOnLayoutChangeListener(resize);
        return this;
    }

    private void redraw() {
        if (target != null) target.invalidate();
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        hidden = false;
        redraw();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        redraw();
        return this;
    }

    @Override
    public Badge setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? x * density : x;
        offsetY = isDpValue ? y * density : y;
        redraw();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored and the badge just disappears; in QBadgeView, true plays a
        // burst animation before hiding.
        hidden = true;
        redraw();
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (hidden || number == 0) return;
            String label = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
            float h = (number < 0 ? 8 : 16) * density;
            float w = number < 0 ? h : Math.max(h, text.measureText(label) + 8 * density);
            int width = getBounds().width();
            int height = getBounds().height();
            int g = Gravity.getAbsoluteGravity(gravity, target.getLayoutDirection());
            int hg = g & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vg = g & Gravity.VERTICAL_GRAVITY_MASK;
            float left = hg == Gravity.LEFT ? offsetX : hg == Gravity.CENTER_HORIZONTAL ? (width - w) / 2 : width - w - offsetX;
            float top = vg == Gravity.BOTTOM ? height - h - offsetY : vg == Gravity.CENTER_VERTICAL ? (height - h) / 2 : offsetY;
            RectF r = new RectF(left, top, left + w, top + h);
            canvas.drawRoundRect(r, h / 2, h / 2, back);
            if (!label.isEmpty()) {
                canvas.drawText(label, r.centerX(), r.centerY() - (text.ascent() + text.descent()) / 2, text);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            back.setAlpha(alpha);
            text.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            back.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
