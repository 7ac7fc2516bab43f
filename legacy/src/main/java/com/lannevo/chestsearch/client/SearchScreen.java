/*
 * Shows a centred panel with a text field and a magnifier button; Enter or the button trims the
 * text and sends it to SearchRequestHandler. The reply arrives in onSearchResult. A null list
 * means no reply came, an empty list reports no match, and a non-empty list goes to
 * Highlighter.show and is announced to the player. When the screen is removed, the pending request
 * is cancelled, so a late reply no longer reaches it.
 */
package com.lannevo.chestsearch.client;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class SearchScreen extends Screen {
    private static final int PANEL_WIDTH = 220;
    private static final int PANEL_HEIGHT = 78;
    private static final int PANEL_TOP = 30;

    private static final int GREEN = 0xFF39FF6A;
    private static final int RED = 0xFFFF6A6A;

    private EditBox searchField;
    private Component status = Component.m_237119_();
    private int statusColor = GREEN;

    public SearchScreen() {
        super(Component.m_237115_("gui.chestsearch.title"));
    }

    @Override
    protected void m_7856_() {
        // Centres the panel horizontally and fixes its top at 30; render repeats this formula, so
        // the two must stay in step.
        int left = (f_96543_ - PANEL_WIDTH) / 2;
        int top = PANEL_TOP;

        // The field is 220 - 58 = 162 wide, ending at left + 174. That leaves space for the
        // 28-wide button at left + 180, which sits 12 from the right edge, matching the field's
        // 12-pixel left margin.
        searchField = new EditBox(f_96547_, left + 12, top + 30, PANEL_WIDTH - 58, 20,
            Component.m_237115_("gui.chestsearch.hint"));
        searchField.m_257771_(Component.m_237115_("gui.chestsearch.hint"));
        searchField.m_94199_(64);
        m_142416_(searchField);
        m_264313_(searchField);

        m_142416_(new MagnifierButton(left + PANEL_WIDTH - 12 - 28, top + 30, 28, 20, button -> runSearch()));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);

        int left = (f_96543_ - PANEL_WIDTH) / 2;
        int top = PANEL_TOP;
        // A dark translucent fill, then four one-pixel green edges and a faint white line just
        // inside the top edge.
        graphics.m_280509_(left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xE0101010);
        graphics.m_280509_(left, top, left + PANEL_WIDTH, top + 1, GREEN);
        graphics.m_280509_(left, top + PANEL_HEIGHT - 1, left + PANEL_WIDTH, top + PANEL_HEIGHT, GREEN);
        graphics.m_280509_(left, top, left + 1, top + PANEL_HEIGHT, GREEN);
        graphics.m_280509_(left + PANEL_WIDTH - 1, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, GREEN);
        graphics.m_280509_(left + 1, top + 1, left + PANEL_WIDTH - 1, top + 2, 0x40FFFFFF);

        graphics.m_280653_(f_96547_, f_96539_, left + PANEL_WIDTH / 2, top + 12, GREEN);
        // The status is empty until the first search attempt, so nothing is drawn at the bottom of
        // the panel before then.
        if (!status.getString().isEmpty()) {
            graphics.m_280653_(f_96547_, status, left + PANEL_WIDTH / 2, top + PANEL_HEIGHT - 16, statusColor);
        }

        // Widgets are drawn last so they appear over the panel.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Both Enter keys are consumed here and start a search; every other key falls through to
        // the normal handling.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            runSearch();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    private void runSearch() {
        // Whitespace-only input counts as empty and sends nothing; the trimmed text is what is
        // sent and later shown in messages.
        String query = searchField.m_94155_().trim();
        if (query.isEmpty()) {
            status = Component.m_237115_("gui.chestsearch.empty");
            statusColor = RED;
            return;
        }
        status = Component.m_237115_("gui.chestsearch.searching");
        statusColor = GREEN;
        // The status stays at searching until onSearchResult is called; if sending fails, that
        // call happens within this one.
        SearchRequestHandler.requestSearch(query, this);
    }

    public void onSearchResult(String query, List<BlockPos> positions) {
        if (positions == null) {
            status = Component.m_237115_("gui.chestsearch.no_server");
            statusColor = RED;
            return;
        }
        if (positions.isEmpty()) {
            // The message repeats the trimmed query, so a search for "oak" with no hits names
            // "oak" in both the status and the player message.
            status = Component.m_237110_("gui.chestsearch.none", query);
            statusColor = RED;
            LocalPlayer player = f_96541_ == null ? null : f_96541_.f_91074_;
            if (player != null) {
                player.m_5661_(Component.m_237110_("gui.chestsearch.none", query), true);
            }
            return;
        }

        // Only a non-empty result reaches Highlighter.show, so from this screen a failed or empty
        // search leaves existing highlights alone.
        Highlighter.show(positions);
        LocalPlayer player = f_96541_ == null ? null : f_96541_.f_91074_;
        if (player != null) {
            player.m_5661_(Component.m_237110_("gui.chestsearch.found", positions.size()), true);
        }
        // Only the success path calls m_7379_(); the failure and no-match paths return earlier
        // with a red status and leave the field as typed.
        m_7379_();
    }

    @Override
    public void m_7861_() {
        // Clearing the handler's screen reference makes a later reply or timeout reach no screen,
        // instead of updating one that is gone.
        SearchRequestHandler.cancel();
        super.m_7861_();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
