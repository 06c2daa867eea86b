/*
 * Computes the geometry of a horizontal selector strip that is right-aligned inside its bounds and
 * ends in a square button. Every size derives from the bounds' shorter side: that side is the
 * square, the icon is the square divided by 4/3 and truncated, and the spacing is the difference.
 * The item row is shifted by the params' scroll position, and results only mean something after
 * setBounds, since the initial rect is empty.
 */
package app.swipe.state;

import android.graphics.Path;
import android.graphics.RectF;

public class SelectorBounds {

    private static final double ICON_RATIO = 4.0 / 3;

    private RectF bounds;
    private boolean fitsInside;
    private float maxPosition;

    private final ThemeSelectorParams params;

    public SelectorBounds(ThemeSelectorParams params) {
        this.bounds = new RectF();
        this.params = params;
        // With the empty initial rect every size is zero, so fitsInside starts false.
        this.fitsInside = getTotalWidth() < this.bounds.width();
    }

    public final float getItemCenter(int index) {
        // Center of item index measured from the track start; with icon 36 and spacing 12, index 2
        // gives 96 + 18 + 6 = 120.
        return (float) ((float) (0) + (float) index * (float)(this.getItemSize() + this.getSpacing()) + (float)this.getItemSize() / 2.0F + this.getSpacing() / 2.0F);
    }

    public final Path buildPath(float factor) {
        RectF startRect = scaledRect(factor);
        // A shape narrower than the square is replaced by the square, which the radius below turns
        // into a circle.
        if (startRect.width() < getSquareSize()) {
            startRect = getEndRect();
        }

        // Half the shorter side makes the ends fully round; the path then traces the top, left,
        // bottom and right edges, each corner a quadratic curve whose control point is the
        // rectangle's corner.
        float radius = Math.min(startRect.height(), startRect.width()) / 2.0F;
        Path path = new Path();

        float straightX = startRect.width() - 2.0F * radius;
        float straightY = startRect.height() - 2.0F * radius;

        path.moveTo(startRect.right, startRect.top + radius);
        path.rQuadTo(0.0F, -radius, -radius, -radius);
        path.rLineTo(-straightX, 0.0F);
        path.rQuadTo(-radius, 0.0F, -radius, radius);
        path.rLineTo(0.0F, straightY);
        path.rQuadTo(0.0F, radius, radius, radius);
        path.rLineTo(straightX, 0.0F);
        path.rQuadTo(radius, 0.0F, radius, -radius);
        path.rLineTo(0.0F, -straightY);
        path.close();

        return path;
    }

    public final RectF scaledRect(float factor) {
        // Grows leftward from bounds.right as factor rises.
        return new RectF(this.bounds.right - scaledWidth(factor), this.bounds.top, this.bounds.right, this.bounds.bottom);
    }

    public final float scaledWidth(float factor) {
        return this.getVisibleWidth() * factor;
    }

    public final float getTotalWidth() {
        return (float) (this.getItemsWidth() + this.getSpacing() + this.getSquareSize());
    }

    public final float getItemsWidth() {
        int _size = this.params.getThemes().size();
        // n icons with n − 1 gaps; e.g. 5 themes with icon 36 and spacing 12 give 228.
        return (float) _size * this.getItemSize() + (_size - 1) * this.getSpacing();
    }

    public final Path getFullPath() {
        return buildPath(1.0F);
    }

    public final float getClampedPosition() {
        return this.params.getScrollPosition() > this.maxPosition
                ? this.maxPosition : (this.params.getScrollPosition() < this.getMinPosition() ? this.getMinPosition() : (float)this.params.getScrollPosition());
    }

    public final boolean isFitsInside() {
        return this.fitsInside;
    }

    public final float getMaxPosition() {
        return this.maxPosition;
    }

    public final float getMinPosition() {
        // When the items overflow, the lowest position is negative: the shift that puts the last
        // item's end at the available width.
        return this.fitsInside ? 0.0F : this.getAvailableWidth() - this.getItemsWidth();
    }

    public final RectF getBounds() {
        return this.bounds;
    }

    public final RectF getCenteredIconRect() {
        return new RectF(this.getEndRect().centerX() - this.getIconSize() / 2, this.getEndRect().centerY() - this.getIconSize() / 2,
                this.getEndRect().centerX() + this.getIconSize() / 2, this.getEndRect().centerY() + this.getIconSize() / 2);
    }

    public final RectF getEndRect() {
        return new RectF(this.bounds.right - this.getSquareSize(), this.bounds.top, this.bounds.right, this.bounds.top + this.getSquareSize());
    }

    public final float getSpacing() {
        return this.getSquareSize() - this.getIconSize();
    }

    public final float getSquareSize() {
        return Math.min(this.bounds.width(), this.bounds.height());
    }

    public final float getAvailableWidth() {
        return this.getVisibleWidth() - this.getSquareSize() - this.getSpacing();
    }

    public final float getVisibleWidth() {
        return Math.min(this.getTotalWidth(), this.bounds.width());
    }

    public final int getIconSize() {
        return (int) ((double) this.getSquareSize() / ICON_RATIO);
    }

    public final float getSmallOffset() {
        // Three sixteenths of the item size; the medium offset below is three eighths, e.g. 6.75
        // and 13.5 for item size 36.
        return (float) this.getItemSize() / 8.0F * 3.0F / 2.0F;
    }

    public final float getMediumOffset() {
        return (float) this.getItemSize() / 4.0F * 3.0F / 2.0F;
    }

    public final float getHalfIconSize() {
        return (float) this.getItemSize() / 2.0F;
    }

    public final int getItemSize() {
        return this.getIconSize();
    }

    public final RectF getItemRect(int index) {
        float itemSize = (float) this.getItemSize();
        float spacing = (float) this.getSpacing();
        float start = itemSize + spacing;
        float iconStart = getTrackRect().left + (float) (0) + this.params.getScrollPosition();

        RectF itemRect = null;
        // Slots start at the track's left edge plus the scroll position; null is returned for a
        // slot starting right of the end square or more than one slot left of the bounds, so
        // callers must skip null.
        if (!(iconStart + (float) index * start > this.getEndRect().left)
                && !(iconStart + (float) index * start < this.bounds.left - start)) {
            itemRect = new RectF(iconStart + (float) index * start + spacing / 2.0F, this.bounds.top + spacing / 2.0F,
                    iconStart + (float) index * start + itemSize + spacing / 2.0F, this.bounds.top + itemSize + spacing / 2.0F);
        }
        return itemRect;
    }

    public final RectF getTrackRect() {
        return new RectF(this.bounds.right - this.getVisibleWidth(), this.bounds.top, this.bounds.right, this.bounds.bottom);
    }

    public final boolean isInRange() {
        return this.params.getScrollPosition() > this.getMinPosition() &&
                this.params.getScrollPosition() < this.getMaxPosition();
    }

    public final void setBounds(RectF rect) {
        this.bounds = rect;
        // Stores the caller's rect itself; fitsInside is only recomputed here.
        this.fitsInside = getTotalWidth() < this.bounds.width();
    }
}
