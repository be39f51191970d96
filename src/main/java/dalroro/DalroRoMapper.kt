/*
 * Looks up special-signature info for member functions by their JVM signature, using the signature
 * table inherited from the base class. It also checks whether a built-in function overrides any
 * function in that table, and whether a function is the removeAt member.
 */
package dalroro

import builtins.BuiltInChecks
import members.CallableMember
import members.MemberFunction
import names.SpecialSignatureInfo
import overrides.OverrideSearch
import signatures.SignatureMapper

object DalroRoMapper: BuiltinSpecialMembers() {

    fun getSpecialSignature(functionDescriptor: MemberFunction): SpecialSignatureInfo? {
        // Returns null in two cases: no JVM signature can be computed, or the signature is not a
        // key in the table.
        return signatureMap()[SignatureMapper.jvmSignature(functionDescriptor) ?: return null]
    }

    fun overridesSpecialBuiltin(functionDescriptor: MemberFunction): Boolean {
        // Returns true only when the function is built-in and some overridden member's JVM
        // signature is in the table.
        return BuiltInChecks.isBuiltIn(functionDescriptor)
            && OverrideSearch.firstOverridden(functionDescriptor) { it: CallableMember ->
                signatureMap().containsKey((it as? MemberFunction)?.let { f -> SignatureMapper.jvmSignature(f) })
            } != null
    }

    /**
     * The name and the JVM signature must both match, so a removeAt overload with another
     * signature returns false.
     */
    fun MemberFunction.isRemoveAtFunction(): Boolean =
        (name.asString() == "removeAt" && SignatureMapper.jvmSignature(this) == removeAtMember.jvmSignature)
}
