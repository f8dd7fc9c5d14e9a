/*
 * Lists folders of videos, or shows a permission prompt when storage access is missing.
 * FolderViewModel is obtained lazily through ViewModelLazy the first time getValue is called. Each
 * time the fragment resumes, onResume checks storage access and either loads folders or shows the
 * prompt. On API 30 and up it checks all-files access. Below that it requests runtime permissions
 * through the launcher that onCreate registers. The view model's folders LiveData is observed with
 * the view's lifecycle, and each emitted map is turned into FolderModel rows for FolderAdapter by
 * observeFolders. binding exists only between onCreateView and onDestroyView.
 */
package com.alsatro.clipbuddy.ui.dashboard.home;

import androidx.lifecycle.ViewModelLazy;

import com.alsatro.clipbuddy.databinding.FragmentHomeBinding;

import homeui.FunctionObserver;
import app.navigation.HomeFragmentActions;
import app.navigation.OwnerProvider;
import homeui.StoreProducer;
import homeui.ViewModelProviderFactory;

import app.folder.adapter.FolderAdapter;

import app.playback.bridge.FragmentRequestCallback;

import folders.FolderViewModel;

import android.content.pm.PackageManager;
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
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

import com.alsatro.clipbuddy.R;
import com.alsatro.clipbuddy.utils.Extensions;
import com.alsatro.clipbuddy.data.model.FolderModel;
import com.alsatro.clipbuddy.data.model.VideoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import functions.BoundFunctionRef;

public final class HomeFragment extends Fragment {
    public FragmentHomeBinding binding;

    /**
     * Resolves the view model on first getValue, then returns the same instance.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set in onCreate(); onResume() throws if it is still unset when a permission must be requested.
     */
    public ActivityResultLauncher permissionLauncher;

    public FolderAdapter folderAdapter;

    public HomeFragment() {
        // Wraps the fragment in a second OwnerProvider. The lazy resolves the owner once, with no
        // locking, and shares it with both producers below.
        OwnerProvider ownerProducer = new OwnerProvider(this, 0);

        ownerProducer = new OwnerProvider(ownerProducer, 1);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);

        KClass modelClass = Reflection.getOrCreateKotlinClass(FolderViewModel.class);

        // Both producers read the same ownerLazy. The second one is passed as ViewModelLazy's
        // creation-extras producer, not as its factory.
        StoreProducer storeProducer = new StoreProducer(ownerLazy, 0);
        StoreProducer defaultFactoryProducer = new StoreProducer(ownerLazy, 1);

        ViewModelProviderFactory factory = new ViewModelProviderFactory(this, ownerLazy);

        this.viewModel = new ViewModelLazy(modelClass, storeProducer, factory, defaultFactoryProducer);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // On API 30 and up nothing is requested here; without all-files access only the prompt is
        // shown.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                ((FolderViewModel) this.viewModel.getValue()).loadFolders();

            } else {
                showEmptyState();
            }
        } else {
            // Stops at the first missing permission and requests the whole array at once. Example:
            // read granted and write denied launches a request for both, and folders are not
            // loaded in this pass.
            for (String permission : REQUIRED_PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityResultLauncher launcher = this.permissionLauncher;

                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                        throw null;
                    }
                    // Returns right away; loading then depends on the result callback registered
                    // in onCreate().
                    launcher.launch(REQUIRED_PERMISSIONS);
                    return;
                }
            }
            ((FolderViewModel) this.viewModel.getValue()).loadFolders();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The first getValue here or in onResume creates the view model.
        FolderViewModel folderViewModel = (FolderViewModel) this.viewModel.getValue();
        // Observing the view owner ends the subscription when the view is destroyed, which is
        // needed because binding is cleared in onDestroyView().
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwnerLiveData().getValue();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // The bound reference routes each emitted Map to observeFolders on this fragment.
        folderViewModel.folders.observe(viewLifecycleOwner, new FunctionObserver(new BoundFunctionRef(1, this, HomeFragment.class, "observeFolders", "observeFolders(Ljava/util/Map;)V", 1), 0));
        // A new adapter is built for each new view, since the RecyclerView is new too. The two
        // HomeFragmentActions differ only by their int: 1 goes to the adapter and 0 to the
        // settings button.
        this.folderAdapter = new FolderAdapter(new HomeFragmentActions(this, 1));

        // onCreateView sets binding before onViewCreated runs, so the check passes here.
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        Intrinsics.checkNotNull(fragmentHomeBinding);
        FolderAdapter folderAdapter = this.folderAdapter;
        if (folderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
            throw null;
        }
        fragmentHomeBinding.folderRecyclerView.setAdapter(folderAdapter);
        FragmentHomeBinding fragmentHomeBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentHomeBinding2);
        Extensions.onClick(fragmentHomeBinding2.btnSettings, new HomeFragmentActions(this, 0));
    }

    /**
     * Shows the permission box with its texts and hides both the spinner and the list. In this
     * file it is called only from the API 30 and up path when all-files access is missing.
     */
    public final void showEmptyState() {
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        Intrinsics.checkNotNull(fragmentHomeBinding);

        String string = getString(R.string.lbl_permission_title);
        fragmentHomeBinding.permissionRequestTitle.setText(string);

        String string2 = getString(R.string.lbl_permission_subtitle);
        fragmentHomeBinding.permissionRequestSubtitle.setText(string2);

        fragmentHomeBinding.permissionRequestBox.setVisibility(View.VISIBLE);

        ProgressBar progressIndicator = fragmentHomeBinding.permissionWaitProgress;
        Extensions.hide(progressIndicator);

        RecyclerView folderRecyclerView = fragmentHomeBinding.folderRecyclerView;
        Extensions.hide(folderRecyclerView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started. The permission results go to getPermission.
        FragmentRequestCallback getPermission = new FragmentRequestCallback(this, 3);
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), getPermission);
    }

    /**
     * Shows one row per folder of the map, in its order, and hides the spinner and the box.
     */
    public final void observeFolders(Map folders) {
        // Returns without doing anything when no view exists, as after onDestroyView.
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        if (fragmentHomeBinding == null) {
            return;
        }
        // Keys must be Strings and values lists of VideoModel. Example: {"Camera": [v1, v2],
        // "Downloads": [v3]} gives two rows in the map's iteration order.
        List<FolderModel> rows = new ArrayList<>();
        for (Object entry : folders.entrySet()) {
            Map.Entry<String, List<VideoModel>> folder = (Map.Entry<String, List<VideoModel>>) entry;
            rows.add(new FolderModel(folder.getKey(), folder.getValue()));
        }
        // A fresh list is built on every emission and handed to the adapter's differ.
        this.folderAdapter.differ.submitList(rows);
        Extensions.hide(fragmentHomeBinding.permissionWaitProgress);
        Extensions.hide(fragmentHomeBinding.permissionRequestBox);
        fragmentHomeBinding.folderRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // The parent supplies layout parameters, but attachToRoot is false because the fragment
        // attaches the view itself.
        View frag_home = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // id always holds the last ID looked up, so the exception at the end names the first
        // missing view. Example: if guideVerticalCenter is absent, id is R.id.guideVerticalCenter
        // when control falls through.
        int id = R.id.btnSettings;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(frag_home, id);

        if (button != null) {
            id = R.id.guideHorizontalCenter;
            // The two guidelines must be present but are not kept in the binding.
            Guideline horizontalCenterGuide = (Guideline) ViewBindings.findChildViewById(frag_home, id);

            if (horizontalCenterGuide != null) {
                id = R.id.guideVerticalCenter;
                Guideline verticalCenterGuide = (Guideline) ViewBindings.findChildViewById(frag_home, id);

                if (verticalCenterGuide != null) {
                    id = R.id.permissionWaitProgress;
                    ProgressBar waitProgressBar = (ProgressBar) ViewBindings.findChildViewById(frag_home, id);

                    if (waitProgressBar != null) {
                        id = R.id.permissionRequestBox;
                        ConstraintLayout permissionRequestBox = (ConstraintLayout) ViewBindings.findChildViewById(frag_home, id);

                        if (permissionRequestBox != null) {
                            id = R.id.folderRecyclerView;
                            RecyclerView folderRecyclerView = (RecyclerView) ViewBindings.findChildViewById(frag_home, id);

                            if (folderRecyclerView != null) {
                                id = R.id.permissionRequestTitle;
                                TextView permissionRequestTitle = (TextView) ViewBindings.findChildViewById(frag_home, id);

                                if (permissionRequestTitle != null) {
                                    id = R.id.permissionRequestSubtitle;
                                    TextView permissionRequestSubtitle = (TextView) ViewBindings.findChildViewById(frag_home, id);

                                    if (permissionRequestSubtitle != null) {
                                        ConstraintLayout root = (ConstraintLayout) frag_home;
                                        // Built only when all eight lookups succeed.
                                        this.binding = new FragmentHomeBinding(root, button, waitProgressBar, permissionRequestBox, folderRecyclerView, permissionRequestTitle, permissionRequestSubtitle);
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(frag_home.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once binding is null, observeFolders returns early, and the other methods would fail
        // their non-null checks.
        this.binding = null;
    }

    /**
     * Used only below API 30. Every entry must be granted before folders load.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };
}
