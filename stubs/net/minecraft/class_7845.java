// Stand-in for Minecraft's GridWidget (intermediary class_7845).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_7845 implements class_8133 {
    private final List<Cell> cells = new ArrayList<>();
    private final class_7847 mainPositioner = new class_7847();
    private int x;
    private int y;
    private int width;
    private int height;

    private record Cell(class_8021 widget, int row, int column, int columns, class_7847 positioner) {
    }

    public class_7847 method_46458() {
        return mainPositioner;
    }

    public class_7939 method_47610(int columns) {
        return new class_7939(this, columns);
    }

    @Override
    public void method_48227(Consumer<class_8021> consumer) {
        cells.forEach(cell -> consumer.accept(cell.widget()));
    }

    @Override
    public void method_48222() {
        class_8133.super.method_48222();
        int rows = 0;
        int columns = 0;
        for (var cell : cells) {
            rows = Math.max(rows, cell.row() + 1);
            columns = Math.max(columns, cell.column() + cell.columns());
        }
        int[] rowHeights = new int[rows];
        int[] columnWidths = new int[columns];
        for (var cell : cells) {
            var p = cell.positioner();
            rowHeights[cell.row()] = Math.max(rowHeights[cell.row()], cell.widget().method_25364() + p.marginTop + p.marginBottom);
            int total = cell.widget().method_25368() + p.marginLeft + p.marginRight;
            for (int i = 0; i < cell.columns(); i++) {
                int share = total / cell.columns() + (i < total % cell.columns() ? 1 : 0);
                columnWidths[cell.column() + i] = Math.max(columnWidths[cell.column() + i], share);
            }
        }
        int[] rowYs = new int[rows + 1];
        for (int i = 0; i < rows; i++) {
            rowYs[i + 1] = rowYs[i] + rowHeights[i];
        }
        int[] columnXs = new int[columns + 1];
        for (int i = 0; i < columns; i++) {
            columnXs[i + 1] = columnXs[i] + columnWidths[i];
        }
        for (var cell : cells) {
            var p = cell.positioner();
            var widget = cell.widget();
            int cellWidth = columnXs[cell.column() + cell.columns()] - columnXs[cell.column()];
            float left = p.marginLeft;
            float right = cellWidth - widget.method_25368() - p.marginRight;
            float top = p.marginTop;
            float bottom = rowHeights[cell.row()] - widget.method_25364() - p.marginBottom;
            widget.method_46421(x + columnXs[cell.column()] + (int) (left + (right - left) * p.relativeX));
            widget.method_46419(y + rowYs[cell.row()] + (int) (top + (bottom - top) * p.relativeY));
        }
        width = columnXs[columns];
        height = rowYs[rows];
    }

    @Override
    public int method_46426() {
        return x;
    }

    @Override
    public int method_46427() {
        return y;
    }

    /**
     * Setting x, and y below, reruns the whole layout from the new origin, where Minecraft's
     * GridWidget only shifts each child by the change.
     */
    @Override
    public void method_46421(int x) {
        this.x = x;
        method_48222();
    }

    @Override
    public void method_46419(int y) {
        this.y = y;
        method_48222();
    }

    @Override
    public int method_25368() {
        return width;
    }

    @Override
    public int method_25364() {
        return height;
    }

    public static class class_7939 {
        private final class_7845 grid;
        private final int columns;
        private int occupied;

        private class_7939(class_7845 grid, int columns) {
            this.grid = grid;
            this.columns = columns;
        }

        public <T extends class_8021> T method_47612(T widget) {
            return method_47614(widget, 1, method_47611());
        }

        public <T extends class_8021> T method_47614(T widget, int occupiedColumns, class_7847 positioner) {
            int row = occupied / columns;
            int column = occupied % columns;
            if (column + occupiedColumns > columns) {
                row++;
                column = 0;
                occupied = row * columns;
            }
            occupied += occupiedColumns;
            grid.cells.add(new Cell(widget, row, column, occupiedColumns, positioner));
            return widget;
        }

        public class_7847 method_47611() {
            return grid.mainPositioner.copy();
        }
    }
}
