package com.taldetor.jzhf.ui.house;

import com.taldetor.jzhf.ui.BaseActivity;

/**
 * Picks an agent to appoint. Reached only from the map's search menu item, which the map screen
 * does not put in its menu.
 */
public class AppointAgentActivity extends BaseActivity {
}
