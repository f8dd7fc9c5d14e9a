package com.alsatro.clipbuddy.ui.dashboard.home;

import lifecycle.ViewModelDelegate;

import bindings.FragmentHomeBinding;

import homeui.FunctionObserver;
import homeui.HomeFragmentActions;
import homeui.OwnerProvider;
import homeui.StoreProducer;
import homeui.ViewModelProviderFactory;

import adapters.FolderAdapter;

import results.FragmentRequestCallback;

import folders.FolderViewModel;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.P_2;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.s_2;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alsatro.clipbuddy.R;

import java.util.concurrent.atomic.AtomicReference;

import lazyinit.LazyValue;

import runtime.Checks;
import runtime.ClassReferences;
import runtime.KotlinClassRef;

import functions.BoundFunctionRef;

public final class HomeFragment extends Fragment {
    public FragmentHomeBinding binding;

    /**
     * Created lazily on first getValue(), scoped to the owner supplied by the OwnerProvider chain.
     */
    public final ViewModelDelegate viewModel;
    /**
     * Set in u(); C() throws if it is still unset when a permission must be requested.
     */
    public o_2 permissionLauncher;

    public FolderAdapter folderAdapter;

    public HomeFragment() {
        OwnerProvider ownerProducer = new OwnerProvider(this, 0);

        // Wraps the first provider, so the owner is resolved through a second step instead of the
        // fragment itself.
        ownerProducer = new OwnerProvider(ownerProducer, 1);
        LazyValue ownerLazy = android.support.v4.media.session.b_2.J(ownerProducer);

        KotlinClassRef modelClass = ClassReferences.of(FolderViewModel.class);

        StoreProducer storeProducer = new StoreProducer(ownerLazy, 0);
        StoreProducer defaultFactoryProducer = new StoreProducer(ownerLazy, 1);

        ViewModelProviderFactory factory = new ViewModelProviderFactory(this, ownerLazy);

        this.viewModel = new ViewModelDelegate(modelClass, storeProducer, factory, defaultFactoryProducer);
    }

    @Override
    public final void C() {
        super.C();

        // API 30 and later need all-files access, which is a settings toggle and not a runtime
        // prompt, so without it only the empty state is shown.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                ((FolderViewModel) this.viewModel.getValue()).loadFolders();

            } else {
                showEmptyState();
            }
        } else {
            // Any single missing permission triggers one request for the whole array; folders load
            // only once all are granted.
            for (String permission : REQUIRED_PERMISSIONS) {
                if (com.bumptech.glide.c_2.j(H(), permission) != 0) {
                    o_2 launcher = this.permissionLauncher;

                    if (launcher == null) {
                        Checks.throwUninitialized("requestPermissionLauncher");
                        throw null;
                    }
                    // Returns right away; loading then depends on the result callback registered
                    // in u().
                    launcher.a(REQUIRED_PERMISSIONS);
                    return;
                }
            }
            ((FolderViewModel) this.viewModel.getValue()).loadFolders();
        }
    }

    @Override
    public final void E(View view) {
        Checks.checkParameterNotNull("view", view);
        FolderViewModel folderViewModel = (FolderViewModel) this.viewModel.getValue();
        // Observing the view owner ends the subscription when the view is destroyed, which is
        // needed because binding is cleared in x().
        c0_2 viewLifecycleOwner = Z;
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        folderViewModel.folders.observe(viewLifecycleOwner, new FunctionObserver(new BoundFunctionRef(1, this, HomeFragment.class, "observeFolders", "observeFolders(Ljava/util/Map;)V", 1), 0));
        // Must be assigned before the binding setup below, which throws when it is null.
        this.folderAdapter = new FolderAdapter(new HomeFragmentActions(this, 1));

        FragmentHomeBinding fragmentHomeBinding = this.binding;
        Checks.checkNotNull(fragmentHomeBinding);
        FolderAdapter folderAdapter = this.folderAdapter;
        if (folderAdapter == null) {
            Checks.throwUninitialized("folderAdapter");
            throw null;
        }
        ((RecyclerView) fragmentHomeBinding.folderRecyclerView).setAdapter(folderAdapter);
        FragmentHomeBinding fragmentHomeBinding2 = this.binding;
        Checks.checkNotNull(fragmentHomeBinding2);
        com.bumptech.glide.c_2.V((MaterialButton) fragmentHomeBinding2.btnSettings, new HomeFragmentActions(this, 0));
    }

    /**
     * Shows the permission box and hides the spinner and the list; needs a live binding.
     */
    public final void showEmptyState() {
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        Checks.checkNotNull(fragmentHomeBinding);

        String string = l(2131951887);
        ((TextView) fragmentHomeBinding.permissionRequestTitle).setText(string);

        String string2 = l(2131951905);
        ((TextView) fragmentHomeBinding.permissionRequestSubtitle).setText(string2);

        ((ConstraintLayout) fragmentHomeBinding.permissionRequestBox).setVisibility(0);

        ProgressBar progressIndicator = (ProgressBar) fragmentHomeBinding.permissionWaitProgress;
        com.bumptech.glide.c_2.E(progressIndicator);

        RecyclerView folderRecyclerView = (RecyclerView) fragmentHomeBinding.folderRecyclerView;
        com.bumptech.glide.c_2.E(folderRecyclerView);
    }

    @Override
    public final void u(Bundle bundle) {
        super.u(bundle);

        P_2 contract = new P_2(1);
        FragmentRequestCallback getPermission = new FragmentRequestCallback(this, 3);
        s_2 registryOwner = new s_2(this);
        // Once the fragment has moved past creation, result launchers can no longer be registered,
        // so this fails early.
        if (this.l > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");

        } else {
            AtomicReference atomicReference = new AtomicReference<>();
            t_2 launcher = new t_2(this, registryOwner, atomicReference, contract, getPermission);
            // With a lifecycle state of 0 or more the launcher registers right away; below that it
            // waits in e0 until the fragment reaches that point.
            if (this.l >= 0) {
                launcher.a();
            } else {
                this.e0.add(launcher);
            }

            // The launcher shares the AtomicReference that the registration fills in, so it works
            // once registration has run.
            this.permissionLauncher = new o_2(atomicReference);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameterNotNull("inflater", layoutInflater);

        View frag_home = layoutInflater.inflate(2131558460, viewGroup, false);
        int id = R.id.btnSettings;
        // Each lookup updates id first, so the exception at the end names the first view that is
        // missing.
        MaterialButton button = (MaterialButton) com.bumptech.glide.e.y(frag_home, id);

        if (button != null) {
            id = R.id.guideHorizontalCenter;
            Guideline horizontalCenterGuide = (Guideline) com.bumptech.glide.e.y(frag_home, id);

            if (horizontalCenterGuide != null) {
                id = R.id.guideVerticalCenter;
                Guideline verticalCenterGuide = (Guideline) com.bumptech.glide.e.y(frag_home, id);

                if (verticalCenterGuide != null) {
                    id = R.id.permissionWaitProgress;
                    ProgressBar waitProgressBar = (ProgressBar) com.bumptech.glide.e.y(frag_home, id);

                    if (waitProgressBar != null) {
                        id = R.id.permissionRequestBox;
                        ConstraintLayout permissionRequestBox = (ConstraintLayout) com.bumptech.glide.e.y(frag_home, id);

                        if (permissionRequestBox != null) {
                            id = R.id.folderRecyclerView;
                            RecyclerView folderRecyclerView = (RecyclerView) com.bumptech.glide.e.y(frag_home, id);

                            if (folderRecyclerView != null) {
                                id = R.id.permissionRequestTitle;
                                TextView permissionRequestTitle = (TextView) com.bumptech.glide.e.y(frag_home, id);

                                if (permissionRequestTitle != null) {
                                    id = R.id.permissionRequestSubtitle;
                                    TextView permissionRequestSubtitle = (TextView) com.bumptech.glide.e.y(frag_home, id);

                                    if (permissionRequestSubtitle != null) {
                                        ConstraintLayout root = (ConstraintLayout) frag_home;
                                        this.binding = new FragmentHomeBinding(root, button, waitProgressBar, permissionRequestBox, folderRecyclerView, permissionRequestTitle, permissionRequestSubtitle);
                                        Checks.checkExpressionNotNull("getRoot(...)", root);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the required views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(frag_home.getResources().getResourceName(id)));
    }

    @Override
    public final void x() {
        super.x();
        // Drops view references after the view is destroyed; binding users in between must check
        // for null.
        this.binding = null;
    }

    /**
     * Checked only below API 30; newer releases use all-files access.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };
}
