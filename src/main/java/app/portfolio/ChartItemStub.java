/*
 * Empty class: it declares no fields and no methods.
 */
package app.portfolio;

public class ChartItemStub {
}
