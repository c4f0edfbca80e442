/*
 * Opens the calculator through the policy dialog. It checks that an empty field and then a
 * non-numeric price are each refused with a toast while the result stays hidden. It then checks
 * the four totals for 10 years at 20 a day and 25 a pack.
 */
package cn.drabevex.quitsmoke;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cn.drabevex.quitsmoke.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The calculator turns years, cigarettes a day and pack price into totals, and rejects bad input. */
public class CalculatorTest extends ScreenTestBase {

    @Test
    public void calculatesTotalsAndRejectsBadInput() {
        MainActivity main = launch();
        click(main.findViewById(android.R.id.content), R.id.btn_calculator);
        consent(R.id.btn_agree);
        Activity calc = next(main);
        View root = calc.findViewById(android.R.id.content);

        // Empty years fails the number check.
        fill(root, "", "20", "25");
        assertRejected(root, 1);
        // "2o" holds a letter, so the price is refused and the toast count rises to 2.
        fill(root, "10", "20", "2o");
        assertRejected(root, 2);

        // 10 × 365 × 20 = 73000 cigarettes = 3650 packs; × 25 = 91250.0; × 10 mg tar = 730000.0;
        // 73000 × 0.11666666716337204 h = 8516.6667 h.
        fill(root, "10", "20", "25");
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_result).getVisibility());
        assertEquals("Cigarettes smoked: 73000", text(root, R.id.caculator_smoke_qty));
        assertEquals("Money spent: 91250.0 yuan", text(root, R.id.calculator_smoke_cost));
        assertEquals("Tar taken in: 730000.0 mg", text(root, R.id.calculator_smoke_tar));
        assertEquals("Life lost: 8516.67 hours", text(root, R.id.calculator_smoke_life));
        // The count stays at 2 because valid input shows no toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private static void fill(View root, String years, String perDay, String price) {
        ((EditText) root.findViewById(R.id.smoke_year)).setText(years);
        ((EditText) root.findViewById(R.id.smoke_qty_for_day)).setText(perDay);
        ((EditText) root.findViewById(R.id.smoke_cost)).setText(price);
        click(root, R.id.btn_calculator);
    }

    /**
     * The toast count is cumulative, so callers pass the number of refusals so far.
     */
    private static void assertRejected(View root, int toasts) {
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("Please enter a valid number in every field", toast());
        assertEquals(View.GONE, root.findViewById(R.id.layout_result).getVisibility());
    }
}
