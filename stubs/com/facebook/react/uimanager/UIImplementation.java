// Stand-in for React Native (host runtime, not rebuilt): the view managers of an instance, by name.
package com.facebook.react.uimanager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UIImplementation {
    private final Map<String, ViewManager> viewManagers = new HashMap<>();

    public UIImplementation(List<ViewManager> viewManagers) {
        for (ViewManager viewManager : viewManagers) {
            this.viewManagers.put(viewManager.getName(), viewManager);
        }
    }

    private ViewManager resolveViewManager(String className) {
        return viewManagers.get(className);
    }
}
