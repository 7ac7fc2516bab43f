/*
 * A pop-up search panel: the player types an item name and presses Enter or the magnifier button,
 * and runSearch hands the trimmed query to SearchRequestHandler with this screen as the callback
 * target. onSearchResult later reports the outcome in the status line or passes the found
 * positions to Highlighter. A hint button flips the session-wide SearchHints flag. Each frame,
 * updateSuggestions refreshes the ItemSuggestions list only when the query text changes, and moves
 * a 0..1 animation value that renderSuggestions uses to reveal and fade the dropdown rows. Mouse
 * clicks are tested against the dropdown before the normal widgets get them.
 */
package com.lannevo.chestsearch.client;

import com.lannevo.chestsearch.net.ChestSearchMessages;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class SearchScreen extends Screen {

    /** Compact width: a small magnifier button sits right of the field. */
    private static final int PANEL_WIDTH = 220;

    /**
     * The dropdown top is derived from this value: with panelTop 30 the panel ends at y 108, and
     * dropdownTop is 30 + 78 - 4 = 104, so the first row overlaps the bottom border and the rest
     * hang below the panel.
     */
    private static final int PANEL_HEIGHT = 78;
    private static final int PANEL_TOP = 30;

    /**
     * Used for the title, the panel border, the success status and, with its alpha byte replaced,
     * the dropdown border.
     */
    private static final int GREEN = 0xFF39FF6A;
    private static final int RED = 0xFFFF6A6A;

    /**
     * Also the dropdown width, so the suggestion rows line up with the text box.
     */
    private static final int FIELD_WIDTH = 134;

    /** Geometry/colours for the item-name suggestion dropdown rendered under the text box. */
    private static final int ROW_HEIGHT = 12;
    /**
     * Holds no alpha byte on purpose, because renderSuggestions ORs in an alpha value taken from
     * the animation.
     */
    private static final int SUGGESTION_BG = 0x101010;
    /**
     * A translucent tint drawn one pixel inside the dropdown border on the hovered row, under its
     * text.
     */
    private static final int SUGGESTION_HOVER = 0x60FFFF55;
    private static final int SUGGESTION_TEXT = 0xFFE0E0E0;
    private static final int SUGGESTION_TEXT_HOVER = 0xFFFFF0A0;

    private EditBox searchField;
    /**
     * Starts empty, and the render method draws no status line while the text is empty.
     */
    private Component status = Component.m_237119_();
    private int statusColor = GREEN;

    /** Toggle button (next to the field) for item-suggestion hints. */
    private HintButton hintButton;

    /** Current suggestion list shown under the text box (item names matching the query). */
    private final List<String> suggestions = new ArrayList<>();

    /** The query the suggestions were computed for, so we only recompute on change. */
    private String suggestionQuery;

    /** 0..1 expand animation for the dropdown (grows from top to bottom when toggled on). */
    private float hintAnim;

    /** Last frame timestamp (ms) used to advance the dropdown animation. */
    private long lastFrame;

    /** Index of the suggestion row currently under the cursor, or -1. */
    private int hovered = -1;

    /** Cached dropdown geometry from the last init. */
    private int dropdownLeft;

    /**
     * Set in m_7856_ and read by both renderSuggestions and clickSuggestion, so the click zones
     * match the rows that are drawn.
     */
    private int dropdownTop;

    public SearchScreen() {
        super(Component.m_237115_("gui.chestsearch.title"));
    }

    /**
     * Rebuilds every widget from the current width. For example, width 480 gives panelLeft 130:
     * the field spans x 142..276, the hint button 286..306 and the magnifier 310..338, all at y
     * 60.
     */
    @Override
    protected void m_7856_() {
        int panelLeft = (this.f_96543_ - PANEL_WIDTH) / 2;
        int panelTop = PANEL_TOP;

        this.searchField = new EditBox(
                this.f_96547_,
                panelLeft + 12,
                panelTop + 30,
                FIELD_WIDTH,
                20,
                Component.m_237115_("gui.chestsearch.hint")
        );
        this.searchField.m_257771_(Component.m_237115_("gui.chestsearch.hint"));
        // Caps input at the query limit defined with the network messages.
        this.searchField.m_94199_(ChestSearchMessages.MAX_QUERY);
        this.m_142416_(this.searchField);
        this.m_264313_(this.searchField);

        this.m_142416_(new MagnifierButton(
                panelLeft + PANEL_WIDTH - 12 - 28,
                panelTop + 30,
                28,
                20,
                button -> runSearch()
        ));

        // Hint toggle between the field and the magnifier.
        this.hintButton = new HintButton(
                panelLeft + PANEL_WIDTH - 12 - 28 - 24,
                panelTop + 30,
                20, 20,
                button -> toggleHints()
        );
        this.m_142416_(this.hintButton);

        // Dropdown sits near the bottom edge of the panel.
        this.dropdownLeft = panelLeft + 12;
        this.dropdownTop = panelTop + PANEL_HEIGHT - 4;

        // A fresh, empty EditBox was just created, so a null query forces the next
        // updateSuggestions call to recompute instead of keeping a stale list.
        this.suggestionQuery = null;
        this.hovered = -1;
    }

    /**
     * Draw order matters here: the background, panel, title and status come first, then super
     * draws the widgets, and the dropdown is drawn last so it sits on top of everything.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        int panelLeft = (this.f_96543_ - PANEL_WIDTH) / 2;
        int panelTop = PANEL_TOP;

        // The 0xE0 alpha leaves the panel slightly see-through.
        graphics.m_280509_(panelLeft, panelTop, panelLeft + PANEL_WIDTH, panelTop + PANEL_HEIGHT, 0xE0101010);

        graphics.m_280509_(panelLeft, panelTop, panelLeft + PANEL_WIDTH, panelTop + 1, GREEN);
        graphics.m_280509_(panelLeft, panelTop + PANEL_HEIGHT - 1, panelLeft + PANEL_WIDTH, panelTop + PANEL_HEIGHT, GREEN);
        graphics.m_280509_(panelLeft, panelTop, panelLeft + 1, panelTop + PANEL_HEIGHT, GREEN);
        graphics.m_280509_(panelLeft + PANEL_WIDTH - 1, panelTop, panelLeft + PANEL_WIDTH, panelTop + PANEL_HEIGHT, GREEN);
        // A faint one-pixel highlight just inside the top border.
        graphics.m_280509_(panelLeft + 1, panelTop + 1, panelLeft + PANEL_WIDTH - 1, panelTop + 2, 0x40FFFFFF);

        graphics.m_280653_(this.f_96547_, this.f_96539_, panelLeft + PANEL_WIDTH / 2, panelTop + 12, GREEN);

        if (!this.status.getString().isEmpty()) {
            graphics.m_280653_(this.f_96547_, this.status, panelLeft + PANEL_WIDTH / 2, panelTop + PANEL_HEIGHT - 16, this.statusColor);
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        // Item-name suggestions dropdown, rendered on top of the panel.
        updateSuggestions();
        renderSuggestions(graphics, mouseX, mouseY);
    }

    /**
     * A click that lands on a suggestion row is consumed here and never reaches the widgets.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Picking a suggestion fills the box; otherwise the EditBox handles the click normally.
        if (clickSuggestion(mouseX, mouseY)) {
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * The animation value is not reset, so toggling mid-expand reverses smoothly from the current
     * size. Clearing the query makes an enabled dropdown recompute on the next frame.
     */
    private void toggleHints() {
        SearchHints.toggle();
        this.suggestionQuery = null;
        this.suggestions.clear();
        this.hovered = -1;
    }

    /** Recomputes and animates the suggestion dropdown to match the current (hint-enabled) query. */
    private void updateSuggestions() {
        long now = System.currentTimeMillis();
        // The first frame of each new screen assumes 0.05 s. Later frames are capped at 0.25 s so
        // a stall cannot skip ahead. At 4 units per second a full expand takes 0.25 s, which is
        // about 15 frames at 60 fps, since each frame adds about 0.067.
        float dt = (this.lastFrame == 0L) ? 0.05f : Math.min(0.25f, (now - this.lastFrame) / 1000f);
        this.lastFrame = now;

        if (SearchHints.isEnabled()) {
            String query = this.searchField.m_94155_().trim();
            // Trimming means added leading or trailing spaces do not trigger a new match.
            if (this.suggestionQuery == null || !this.suggestionQuery.equals(query)) {
                this.suggestionQuery = query;
                this.suggestions.clear();
                // ItemSuggestions returns at most 8 names and none for a blank query, so the
                // dropdown is never taller than 96 pixels.
                this.suggestions.addAll(ItemSuggestions.matching(query));
                this.hovered = -1;
            }
            if (this.hintAnim < 1f) {
                this.hintAnim = Math.min(1f, this.hintAnim + dt * 4f);
            }
        } else {
            if (!this.suggestions.isEmpty()) {
                this.suggestions.clear();
            }
            // With hints off, the list is emptied at once, so the collapse animation has no rows
            // to show and renderSuggestions draws nothing.
            this.suggestionQuery = null;
            this.hovered = -1;
            if (this.hintAnim > 0f) {
                this.hintAnim = Math.max(0f, this.hintAnim - dt * 4f);
            }
        }
    }

    private void renderSuggestions(GuiGraphics graphics, int mouseX, int mouseY) {
        // The hovered index is cleared every frame and set again in the row loop, so it only ever
        // refers to a row drawn this frame.
        this.hovered = -1;
        // Values at or below 0.01 count as fully collapsed, so a tiny leftover animation value
        // draws nothing.
        if (this.hintAnim <= 0.01f || this.suggestions.isEmpty()) {
            return;
        }

        // Rows revealed so far as the expand animation progresses (at least 1).
        int shown = Math.max(1, Math.min(this.suggestions.size(), (int) Math.ceil(this.suggestions.size() * this.hintAnim)));
        // Opacity follows the animation too.
        int alpha = (int) (0xF0 * this.hintAnim);
        // With 8 suggestions and hintAnim 0.3, shown = ceil(2.4) = 3 rows and alpha = (int)(240 *
        // 0.3) = 72. The alpha is shifted into the top byte, and its maximum of 0xF0 keeps the
        // list slightly translucent.
        int bg = (alpha << 24) | SUGGESTION_BG;
        int border = (alpha << 24) | (GREEN & 0xFFFFFF);
        int listHeight = shown * ROW_HEIGHT;

        // Background + border
        graphics.m_280509_(this.dropdownLeft, this.dropdownTop,
                this.dropdownLeft + FIELD_WIDTH, this.dropdownTop + listHeight, bg);
        graphics.m_280509_(this.dropdownLeft, this.dropdownTop,
                this.dropdownLeft + FIELD_WIDTH, this.dropdownTop + 1, border);
        graphics.m_280509_(this.dropdownLeft, this.dropdownTop, this.dropdownLeft + 1, this.dropdownTop + listHeight, border);
        graphics.m_280509_(this.dropdownLeft + FIELD_WIDTH - 1, this.dropdownTop,
                this.dropdownLeft + FIELD_WIDTH, this.dropdownTop + listHeight, border);
        graphics.m_280509_(this.dropdownLeft, this.dropdownTop + listHeight - 1,
                this.dropdownLeft + FIELD_WIDTH, this.dropdownTop + listHeight, border);

        for (int i = 0; i < shown; i++) {
            int rowTop = this.dropdownTop + i * ROW_HEIGHT;
            // The right and bottom edges are exclusive, so a pointer on a shared edge belongs to
            // exactly one row.
            boolean selected = mouseX >= this.dropdownLeft && mouseX < this.dropdownLeft + FIELD_WIDTH
                    && mouseY >= rowTop && mouseY < rowTop + ROW_HEIGHT;
            if (selected) {
                this.hovered = i;
                graphics.m_280509_(this.dropdownLeft + 1, rowTop,
                        this.dropdownLeft + FIELD_WIDTH - 1, rowTop + ROW_HEIGHT, SUGGESTION_HOVER);
            }
            int color = selected ? SUGGESTION_TEXT_HOVER : SUGGESTION_TEXT;
            graphics.m_280056_(this.f_96547_, this.suggestions.get(i),
                    this.dropdownLeft + 4, rowTop + 2, color, false);
        }
    }

    /**
     * The vertical bound uses the full list length rather than the animated row count. The row is
     * floor((mouseY - dropdownTop) / 12), so with dropdownTop 104 a click at y 130 picks row 2.
     */
    private boolean clickSuggestion(double mouseX, double mouseY) {
        if (this.hintAnim <= 0.01f || this.suggestions.isEmpty()) {
            return false;
        }
        if (mouseX < this.dropdownLeft || mouseX >= this.dropdownLeft + FIELD_WIDTH) {
            return false;
        }
        if (mouseY < this.dropdownTop || mouseY >= this.dropdownTop + this.suggestions.size() * ROW_HEIGHT) {
            return false;
        }
        int row = (int) ((mouseY - this.dropdownTop) / ROW_HEIGHT);
        if (row >= 0 && row < this.suggestions.size()) {
            // The field takes the chosen name and is set focused again so typing can continue.
            this.searchField.m_94144_(this.suggestions.get(row));
            this.searchField.m_93692_(true);
            this.suggestionQuery = null; // force recompute
            // Once hints are enabled, the next frame recomputes the list for the filled-in text.
            this.suggestions.clear();
            this.hovered = -1;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Both Enter keys run the search and are consumed, so the field never receives them.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            runSearch();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    private void runSearch() {
        String query = this.searchField.m_94155_().trim();
        // A blank query only shows a red message and sends no request.
        if (query.isEmpty()) {
            this.status = Component.m_237115_("gui.chestsearch.empty");
            this.statusColor = RED;
            return;
        }

        this.status = Component.m_237115_("gui.chestsearch.searching");
        this.statusColor = GREEN;

        // The outcome arrives later through onSearchResult on this same screen instance.
        SearchRequestHandler.requestSearch(query, this);
    }

    /**
     * There are three outcomes: null positions give the red no-server status, an empty list gives
     * the red none status, and a non-empty list highlights the positions, reports their count to
     * the player and then calls m_7379_ on this screen.
     */
    public void onSearchResult(String query, List<BlockPos> positions) {
        if (positions == null) {
            this.status = Component.m_237115_("gui.chestsearch.no_server");
            this.statusColor = RED;
            return;
        }

        if (positions.isEmpty()) {
            this.status = Component.m_237110_("gui.chestsearch.none", query);
            this.statusColor = RED;
            // The Minecraft and player references are checked before sending the player a message.
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.m_5661_(Component.m_237110_("gui.chestsearch.none", query), true);
            }
            return;
        }

        Highlighter.show(positions);
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5661_(
                    Component.m_237110_("gui.chestsearch.found", positions.size()), true
            );
        }

        this.m_7379_();
    }

    @Override
    public void m_7861_() {
        // SearchRequestHandler is told to cancel before the superclass teardown runs.
        SearchRequestHandler.cancel();
        super.m_7861_();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
