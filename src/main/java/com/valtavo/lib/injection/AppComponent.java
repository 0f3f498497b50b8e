/*
 * Dagger component that injects an App; its builder must be given that App before build.
 */
package com.valtavo.lib.injection;

import com.valtavo.lib.App;

import dagger.BindsInstance;
import dagger.Component;

@Component
public interface AppComponent {

    void inject(App app);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(App app);

        AppComponent build();
    }
}
