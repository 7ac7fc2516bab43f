/*
 * Search screen with a text field, a search button and a hint toggle. Enter or the button sends
 * the trimmed text through ClientSearchState, which later writes a status line back or closes the
 * screen. Each tick refreshes suggestions from ItemSuggestions while hints are on and eases a
 * drop-down in or out. Clicks test the drop-down first, so picking a row fills the field. Closing
 * the screen by any route cancels the wait.
 */
package com.lannevo.chestsearch.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Keyboard;

public class GuiChestSearch extends GuiScreen {

    private static final int PANEL_WIDTH = 220;
    private static final int PANEL_HEIGHT = 78;
    private static final int PANEL_TOP = 30;
    private static final int FIELD_X = 12;
    private static final int FIELD_Y = 28;
    private static final int FIELD_WIDTH = 134;
    private static final int FIELD_HEIGHT = 20;
    private static final int ROW_HEIGHT = 12;
    private static final int BUTTON_HEIGHT = 20;

    public static final int GREEN = 0xFF39FF6A;
    public static final int RED = 0xFFFF6A6A;
    public static final int YELLOW = 0xFFFFE066;

    private GuiTextField searchField;
    private GuiSearchButton searchButton;
    private GuiHintButton hintButton;
    private String status = "";
    private int statusColor = GREEN;

    private final List<String> suggestions = new ArrayList<String>();
    private String suggestionQuery;

    private float hintAnim;
    private int dropdownLeft;
    private int dropdownTop;
    private int hovered = -1;

    /**
     * Runs again whenever the window is resized, so the button list is cleared first and
     * everything is laid out from the centred panel; the field spans left+12 to left+146, the hint
     * button left+156 to left+176 and the search button left+180 to left+208.
     */
    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        int left = (this.field_146294_l - PANEL_WIDTH) / 2;
        int top = PANEL_TOP;

        searchField = new GuiTextField(this.field_146289_q, left + FIELD_X, top + FIELD_Y, FIELD_WIDTH, FIELD_HEIGHT);
        // Input is capped at 64 characters, and the field starts focused so typing goes straight
        // in.
        searchField.func_146203_f(64);
        searchField.func_146195_b(true);

        hintButton = new GuiHintButton(1, left + PANEL_WIDTH - FIELD_X - 28 - 24, top + FIELD_Y, 20, BUTTON_HEIGHT);
        this.field_146292_n.add(hintButton);

        searchButton = new GuiSearchButton(0, left + PANEL_WIDTH - FIELD_X - 28, top + FIELD_Y, 28, BUTTON_HEIGHT);
        this.field_146292_n.add(searchButton);

        dropdownLeft = left + FIELD_X;
        dropdownTop = top + PANEL_HEIGHT - 4;
        // A null suggestionQuery makes the next updateHints rebuild the list, whatever the text
        // is.
        suggestionQuery = null;
        hovered = -1;
    }

    @Override
    public void func_73876_c() {
        searchField.func_146178_a();
        updateHints();
    }

    /**
     * The list is rebuilt only when the trimmed text differs from the last text used, so
     * ItemSuggestions is not asked on every tick; hintAnim moves by 0.2 per tick, which takes five
     * ticks to open or close fully.
     */
    private void updateHints() {
        if (SearchHints.isEnabled()) {
            String q = searchField.func_146179_b().trim();
            if (suggestionQuery == null || !suggestionQuery.equals(q)) {
                suggestionQuery = q;
                suggestions.clear();
                suggestions.addAll(ItemSuggestions.matching(q));
                hovered = -1;
            }

            if (hintAnim < 1f) {
                hintAnim = Math.min(1f, hintAnim + 0.2f);
            }
        } else {
            if (!suggestions.isEmpty()) {
                suggestions.clear();
            }

            suggestionQuery = null;
            hovered = -1;
            if (hintAnim > 0f) {
                hintAnim = Math.max(0f, hintAnim - 0.2f);
            }
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();

        int left = (this.field_146294_l - PANEL_WIDTH) / 2;
        int top = PANEL_TOP;

        func_73734_a(left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xE0101010);
        func_73734_a(left, top, left + PANEL_WIDTH, top + 1, GREEN);
        func_73734_a(left, top + PANEL_HEIGHT - 1, left + PANEL_WIDTH, top + PANEL_HEIGHT, GREEN);
        func_73734_a(left, top, left + 1, top + PANEL_HEIGHT, GREEN);
        func_73734_a(left + PANEL_WIDTH - 1, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, GREEN);
        func_73734_a(left + 1, top + 1, left + PANEL_WIDTH - 1, top + 2, 0x40FFFFFF);

        this.func_73732_a(this.field_146289_q, "Chest Search", left + PANEL_WIDTH / 2, top + 12, GREEN);

        if (status.length() > 0) {
            this.func_73732_a(this.field_146289_q, status, left + PANEL_WIDTH / 2, top + PANEL_HEIGHT - 16, statusColor);
        }

        searchField.func_146194_f();
        // super draws the buttons after the field, and the drop-down is drawn after both so it
        // covers them.
        super.func_73863_a(mouseX, mouseY, partialTicks);

        drawSuggestions(mouseX, mouseY);
    }

    private void drawSuggestions(int mouseX, int mouseY) {
        // hovered is reset every frame and set again only for a row under the mouse.
        hovered = -1;
        if (hintAnim <= 0.01f || suggestions.isEmpty()) {
            return;
        }

        int left = (this.field_146294_l - PANEL_WIDTH) / 2;
        int top = PANEL_TOP;
        dropdownLeft = left + FIELD_X;
        // Refreshed here because the panel moves with the window width; the click handler
        // hit-tests against these stored values.
        dropdownTop = top + PANEL_HEIGHT - 4;

        // Rows appear with the animation: with 7 suggestions and hintAnim 0.4, ceil(2.8) gives 3
        // rows, and alpha becomes 0xF0 times 0.4, which is 96, in the top byte of both colours.
        int shown = (int) Math.ceil(suggestions.size() * hintAnim);
        if (shown < 1) shown = 1;
        if (shown > suggestions.size()) shown = suggestions.size();

        int alpha = (int) (0xF0 * hintAnim);

        int bg = (alpha << 24) | 0x101010;
        int border = (alpha << 24) | 0x39FF6A;
        int bottom = dropdownTop + shown * ROW_HEIGHT;

        func_73734_a(dropdownLeft, dropdownTop, dropdownLeft + FIELD_WIDTH, bottom, bg);
        func_73734_a(dropdownLeft, dropdownTop, dropdownLeft + FIELD_WIDTH, dropdownTop + 1, border);
        func_73734_a(dropdownLeft, dropdownTop, dropdownLeft + 1, bottom, border);
        func_73734_a(dropdownLeft + FIELD_WIDTH - 1, dropdownTop, dropdownLeft + FIELD_WIDTH, bottom, border);
        func_73734_a(dropdownLeft, bottom - 1, dropdownLeft + FIELD_WIDTH, bottom, border);

        for (int i = 0; i < shown; i++) {
            int rowTop = dropdownTop + i * ROW_HEIGHT;
            boolean over = mouseX >= dropdownLeft && mouseX < dropdownLeft + FIELD_WIDTH
                && mouseY >= rowTop && mouseY < rowTop + ROW_HEIGHT;

            if (over) {
                hovered = i;
                func_73734_a(dropdownLeft + 1, rowTop, dropdownLeft + FIELD_WIDTH - 1, rowTop + ROW_HEIGHT, 0x60FFFF55);
            }

            this.field_146289_q.func_78261_a(suggestions.get(i), dropdownLeft + 4, rowTop + 2, over ? 0xFFFFF0A0 : 0xFFE0E0E0);
        }
    }

    @Override
    public void func_146284_a(GuiButton button) {
        if (button == searchButton) {
            runSearch();
        } else if (button == hintButton) {
            SearchHints.toggle();
            // Clearing suggestionQuery makes the next tick rebuild or clear the list under the new
            // setting at once.
            suggestionQuery = null;
            suggestions.clear();
            hovered = -1;
        }
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        // Enter on either keyboard runs the search before the field sees the key; keys the field
        // does not consume go to super, which handles Escape.
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            runSearch();
            return;
        }

        if (searchField.func_146201_a(typedChar, keyCode)) {
            return;
        }

        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // The drop-down is hit-tested before the buttons and the field, and a picked row returns
        // early so the click does nothing else.
        if (hintAnim > 0.01f && !suggestions.isEmpty()
            && mouseX >= dropdownLeft && mouseX < dropdownLeft + FIELD_WIDTH
            && mouseY >= dropdownTop && mouseY < dropdownTop + suggestions.size() * ROW_HEIGHT) {
            int row = (mouseY - dropdownTop) / ROW_HEIGHT;
            if (row >= 0 && row < suggestions.size()) {
                // The row's text replaces the field, and the null suggestionQuery makes the next
                // tick look up suggestions for that new text.
                searchField.func_146180_a(suggestions.get(row));
                searchField.func_146195_b(true);
                suggestionQuery = null;
                suggestions.clear();
                hovered = -1;
                return;
            }
        }

        super.func_73864_a(mouseX, mouseY, mouseButton);
        searchField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    private void runSearch() {
        String query = query();
        // An empty or whitespace-only query never reaches the network and only shows the
        // empty-query status.
        if (query.length() == 0) {
            setStatus(StatCollector.func_74838_a("gui.chestsearch.empty"), RED);
            return;
        }

        ClientSearchState.request(query, this);
    }

    public String query() {
        return searchField.func_146179_b().trim();
    }

    public void setStatus(String text, int color) {
        status = text == null ? "" : text;
        statusColor = color;
    }

    public void closeAfterSearch() {
        // Showing no screen closes this one, which runs func_146281_b and so clears
        // ClientSearchState.
        field_146297_k.func_147108_a(null);
    }

    @Override
    public void func_146281_b() {
        // Ends the wait on any close, so a reply that arrives afterwards is dropped.
        ClientSearchState.cancel();
    }

    @Override
    public boolean func_73868_f() {
        // Returning false keeps the game, including a single-player world, running while the
        // screen waits for a reply.
        return false;
    }
}
