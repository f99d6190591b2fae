/*
 * Deserialized package fragment for built-in declarations. The constructor passes all five
 * arguments unchanged to DeserializedPackageFragment, and the only added behaviour is a toString
 * that names the fragment's fqName and its rendered descriptor.
 */
package builtins;

import common.StorageManager;

import deserialization.DeserializedPackageFragment;

import extensions.AdditionalClassPartsProvider;

import fragments.PackageFragmentDescriptor;

import metadata.NameTable;

import modules.ModuleDescriptor;

import proto.PackageProto;

import rendering.DescriptorRenderer;

/**
 * Package fragment holding built-in declarations.
 */
public final class BuiltInsPackageFragment extends DeserializedPackageFragment implements PackageFragmentDescriptor {

    public BuiltInsPackageFragment(
            StorageManager storageManager,
            PackageProto proto,
            ModuleDescriptor owner,
            NameTable nameTable,
            AdditionalClassPartsProvider additionalClassPartsProvider
    ) {
        super(storageManager, proto, owner, nameTable, additionalClassPartsProvider);
    }

    @Override
    public final String toString() {
        // fqName is inherited from the superclass, and DescriptorRenderer.render is given this
        // fragment itself.
        return "builtins package fragment for " + fqName + " from " + DescriptorRenderer.render(this);
    }
}
