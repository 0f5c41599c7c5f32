/*
 * Declares the main screen's binding, which holds the content frame, the drawer, the bottom
 * navigation and an optional included binding, and leaves setting the RootPresenter to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.root.RootPresenter;

public abstract class MainScreenBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final DrawerLayout drawerLayout;
    @Nullable
    public final ErrorViewBinding toolbarBinding;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public RootPresenter presenter;

    /**
     * Keeps four of the seven passed views as fields: contentContainer, drawerLayout,
     * toolbarBinding and bottomNavigation.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentContainer
        , LinearLayout content
        , DrawerLayout drawerLayout
        , ErrorViewBinding toolbarBinding
        , FrameLayout topPadding
        , BottomNavigationView bottomNavigation
        , NavigationView navigationView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.drawerLayout = drawerLayout;
        this.toolbarBinding = toolbarBinding;
        this.bottomNavigation = bottomNavigation;
    }
    public abstract void setPresenter(@Nullable RootPresenter presenter);
}
