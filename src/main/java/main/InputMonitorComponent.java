/*
 * On each update, prints the scroll offsets to standard output whenever InputController reports a
 * nonzero scroll.
 */
package main;

import input.InputController;

import runtime.LogicComponent;

public class InputMonitorComponent implements LogicComponent {

    @Override
    public void update() {
        if (InputController.isMsScroll()) {
            System.out.println("Scroll (x = " + InputController.offsetX + ", y = " + InputController.offsetY + ")");
        }
    }
}
