/*
 * Flows a panel's children left to right in rows, wrapping to a new row when the next child would
 * reach the available width, and mirrors x positions when the container is reversed. Each finished
 * row goes to alignRow, which shifts it by the alignment and sets each item's y from the row top.
 * preferredSize estimates the size the same flow needs. Margin sides 0 and 2 feed heights and
 * sides 1 and 3 feed widths.
 */
package unnamed;

public final class LineLayout extends Layout {

    // row alignment: 3 shifts each row by the free width, 4 centres it, other values leave it
    private int alignment = 1;

    /**
     * Lays out a container using this layout.
     *
     * @param container The container.
     */
    public final void layoutChildren(Panel container) {
        // The starting x is the container's side-1 space; the available width removes the inset
        // and both side spaces.
        int left = container.getMargins().getSpace(container.isReversed(), 1);
        int availableWidth = container.getWidth() - container.getInset() - container.getMargins().getSpace(container.isReversed(), 3) - left;
        boolean reversed = container.isReversed();
        if (reversed)
            left += container.getInset();
        int initialLeft = left;
        int top = container.getMargins().getSpace(false, 0);
        int lineHeight = 0;
        int lineIndex = 0;
        int itemCount = container.size();
        for (int index = 0; index < itemCount; index++) {
            Element item = container.getItem(index);
            Margins margins = item.getMargins();
            // The width is the preferred width, capped at what fits inside the available width
            // after the item's own side margins; the height is always the preferred height.
            item.setWidth(Math.min(availableWidth - margins.getMargin(false, 1) - margins.getMargin(false, 3), item.getPreferredWidth()));
            item.setHeight(item.getPreferredHeight());
            // While left still has its start value the item goes on the current row; otherwise it
            // stays only if left plus its preferred width is below the available width. With zero
            // margins and width 100, widths 40, 40, 40 give x 0 and 40, then 80 + 40 = 120 wraps
            // the third item.
            if (left == container.getMargins().getSpace(container.isReversed(), 1) || left + item.getPreferredWidth() < availableWidth) {
                int nextLeft = left + item.getMargins().getMargin(false, 1);
                // When reversed, the item is placed from the far edge, but never closer to the
                // left than its own side-1 margin.
                if (reversed)
                    item.setX(Math.max(availableWidth + initialLeft - (nextLeft - initialLeft) - item.getPreferredWidth(), margins.getMargin(false, 1)));
                else
                    item.setX(nextLeft);
                item.setY(top + item.getMargins().getMargin(item.isReversed(), 0));

                // left moves past the item and its side-3 margin, and the row height keeps the
                // tallest item plus its side-0 and side-2 margins.
                left = nextLeft + item.getPreferredWidth() + item.getMargins().getMargin(false, 3);
                lineHeight = Math.max(lineHeight, item.getPreferredHeight() + item.getMargins().getMargin(false, 0) + item.getMargins().getMargin(false, 2));
            } else {
                // align the finished row
                alignRow(container, container.getMargins().getSpace(container.isReversed(), 1), top, availableWidth - left, lineIndex, index);
                int nextLeft = initialLeft + item.getMargins().getMargin(false, 1);
                top += lineHeight;
                if (reversed)
                    item.setX(Math.max(availableWidth + initialLeft - (nextLeft - initialLeft) - item.getPreferredWidth(), margins.getMargin(false, 1)));
                else
                    item.setX(nextLeft);
                item.setY(top + item.getMargins().getMargin(false, 0));

                lineHeight = item.getPreferredHeight() + item.getMargins().getMargin(false, 0) + item.getMargins().getMargin(false, 2);
                left = nextLeft + item.getPreferredWidth() + item.getMargins().getMargin(false, 3);
                // Records where the new row begins, for the next alignRow call.
                lineIndex = index;
            }
        }
        // do the last row alignment too
        alignRow(container, container.getMargins().getSpace(container.isReversed(), 1), top, availableWidth - left, lineIndex, itemCount);
    }

    // shifts the items of one row according to the alignment
    private void alignRow(Panel container, int left, int top, int availableWidth, int lineIndex, int lastIndex) {
        // With alignment 4, half the free width is subtracted instead of added when the container
        // is reversed; a free width of 20 moves the row by 10.
        switch (alignment) {
            case 3:
                left += availableWidth;
                break;

            case 4:
                if (container.isReversed())
                    left -= availableWidth / 2;
                else
                    left += availableWidth / 2;
                break;
        }
        Margins containerMargins = container.getMargins();
        int containerMarginSpace = containerMargins.sumSpace(1) + containerMargins.sumSpace(3);
        for (int i = lineIndex; i < lastIndex; i++) {
            Element item = container.getItem(i);
            Margins margins = item.getMargins();
            // Items as wide as the container's inner width, margins included, are not shifted;
            // every item's y is still reset to the row top plus its side-0 margin.
            if (item.getWidth() + margins.getMargin(false, 1) + margins.getMargin(false, 3) < container.getWidth() - containerMarginSpace) {
                item.setX(item.getX() + left);
            }
            item.setY(top + item.getMargins().getMargin(false, 0));
        }
    }

    /**
     * Computes the preferred size of a container using this layout.
     *
     * @param container The container.
     */
    public final Size preferredSize(Panel container) {
        // The height is read before layout() runs, so a container measured at zero height keeps
        // maxHeight 0 here; with a margin sum of zero or more the wrap test below then never fires
        // and all children count as one row.
        int maxHeight = container.getHeight();
        if (maxHeight == 0) {
            container.layout();
        }

        int lineWidth = 0;
        int totalHeight = 0;
        int maxLineWidth = 0;
        int count = container.size();

        Margins margins = container.getMargins();
        int containerMarginSpace = margins.sumSpace(1) + margins.sumSpace(3);

        for (int i = 0; i < count; i++) {
            Element item = container.getItem(i);
            Margins itemMargins = item.getMargins();
            // The height starts as the tallest item so far plus margins, and each wrap adds the
            // wrapping item's full height; two items 20 high with a wrap at the second give 20 +
            // 20 = 40.
            totalHeight = Math.max(totalHeight, item.getPreferredHeight() + itemMargins.getMargin(false, 0) + itemMargins.getMargin(false, 2));
            int itemSpace = item.getPreferredWidth() + itemMargins.getMargin(false, 3) + itemMargins.getMargin(false, 1);
            lineWidth += itemSpace;
            // Wraps when the running width reaches maxHeight, the container's height; with no
            // margins and maxHeight 60, widths 30 and 30 reach 60 at the second item, so
            // maxLineWidth becomes 60 and the new line starts at 30.
            if (maxHeight > containerMarginSpace && lineWidth >= maxHeight && i > 0) {
                totalHeight += item.getPreferredHeight() + itemMargins.getMargin(false, 0) + itemMargins.getMargin(false, 2);
                maxLineWidth = Math.max(lineWidth, maxLineWidth);
                lineWidth = itemSpace;
            }
        }
        maxLineWidth = Math.max(lineWidth, maxLineWidth);
        // Adds the container's four side spaces to the widest line and the accumulated height.
        return new Size(
                maxLineWidth + container.getMargins().getSpace(false, 1) + container.getMargins().getSpace(false, 3),
                totalHeight + container.getMargins().getSpace(false, 0) + container.getMargins().getSpace(false, 2));
    }
}
